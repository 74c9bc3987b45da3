/*
 * Wraps a character value as a JDBC Clob that can only be read as a whole, either from a String or
 * from a column of a statement's result decoded as UTF-8. Three fields hold the source string, a
 * reader and the raw byte stream. free closes and clears all three, and finalize calls free.
 * Substring, length, search and write methods all throw SQLFeatureNotSupportedException.
 */
package nucleus;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;

public class Clob implements java.sql.Clob 
{
	String m_String = null;
	Reader m_Reader = null;
	/**
	 * Only the column constructor sets this field. The reader built there reads from this same
	 * stream, so consuming one advances the other.
	 */
	java.io.InputStream m_Stream = null;

	protected void finalize() throws Throwable 
	{
		try 
		{
			free();
		} 
		finally 
		{
			super.finalize();
		}
	}
	
	public void free() throws SQLException 
	{
		try 
		{
			if (m_Reader != null) 
			{
				m_Reader.close();
			}
			
			if (m_Stream != null) 
			{
				m_Stream.close();
			}
		} 
		catch (IOException e) 
		{
			throw Driver.Exception(e.getMessage());
		}
		finally 
		{
			// Clearing happens in finally, so even after a failed close the object holds nothing
			// and the getters return null.
			m_Reader = null;
			m_Stream = null;
			m_String = null;
		}
	}

	public Clob(String str) throws SQLException 
	{
		m_String = str;
		m_Reader = str == null ? null : new StringReader(m_String);
	}

	public Clob(Connection con, Statement stmt, int columnIndex) throws SQLException 
	{
		m_Stream = new InputStream(con, stmt, columnIndex);
		
		try 
		{
			// getCharacterStream treats the column bytes as UTF-8, while getAsciiStream hands out
			// the same bytes undecoded.
			m_Reader = new InputStreamReader(m_Stream, "UTF-8");
		} 
		catch (IOException e) 
		{
			throw Driver.Exception(e.getMessage());
		}
	}

	@Override
	public java.io.InputStream getAsciiStream() throws SQLException 
	{
		if (m_Stream != null) 
		{
			return m_Stream;
		}
		
		if (m_String != null) 
		{
			try 
			{
				// A String-backed value gets a fresh stream on each call. String.getBytes encodes
				// characters outside ASCII as '?', so "é1" yields the bytes of "?1".
				return new ByteArrayInputStream(m_String.getBytes("US-ASCII"));
			}
			catch (UnsupportedEncodingException e) 
			{
				throw Driver.Exception(e.getMessage());
			}
		}
		
		return null;
	}

	@Override 
	public Reader getCharacterStream() throws SQLException 
	{
		return m_Reader;
	}

	@Override
	public Reader getCharacterStream(long pos, long length) throws SQLException 
	{
		throw new SQLFeatureNotSupportedException();
	}

	@Override
	public String getSubString(long pos, int length) throws SQLException 
	{
		throw new SQLFeatureNotSupportedException();
	}

	@Override 
	public long length() throws SQLException 
	{
		throw new SQLFeatureNotSupportedException();
	}

	@Override 
	public long position(java.sql.Clob pattern, long start) throws SQLException 
	{
		throw new SQLFeatureNotSupportedException();
	}

	@Override 
	public long position(String pattern, long start) throws SQLException 
	{
		throw new SQLFeatureNotSupportedException();
	}

	@Override 
	public OutputStream setAsciiStream(long pos) throws SQLException 
	{
		throw new SQLFeatureNotSupportedException();
	}

	@Override 
	public Writer setCharacterStream(long pos) throws SQLException 
	{
		throw new SQLFeatureNotSupportedException();
	}

	@Override
	public int setString(long pos, String str) throws SQLException 
	{
		throw new SQLFeatureNotSupportedException();
	}

	@Override
	public int setString(long pos, String str, int offset, int len) throws SQLException 
	{
		throw new SQLFeatureNotSupportedException();
	}

	public void truncate() throws SQLException
	{
		throw new SQLFeatureNotSupportedException();
	}

	@Override 
	public void truncate(long len) throws SQLException 
	{
		throw new SQLFeatureNotSupportedException();
	}
}
