/*
 * Wraps a binary value as a JDBC Blob whose contents can only be read as one stream. The stream
 * comes either from a byte array already in memory or from a column of a statement's result. It is
 * held in one field that getBinaryStream hands out directly and that free closes. Every
 * positional, length and write method throws SQLFeatureNotSupportedException.
 */
package nucleus;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;

public class Blob implements java.sql.Blob 
{
	/**
	 * Every caller of getBinaryStream gets this same stream, so a read by one caller moves the
	 * position seen by the next. It is null after free or when the byte array was null.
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
		if (m_Stream != null) 
		{
			try 
			{
				m_Stream.close();
			} 
			catch (IOException e) 
			{
				// An IOException from close is rethrown as an SQLException built from its message.
				throw Driver.Exception(e.getMessage());
			}
			finally 
			{
				// The finally clears the field even when close fails, so a second free, including
				// the one from finalize, does nothing.
				m_Stream = null;
			}
		}
	}
	
	public Blob(byte[] bytes) throws SQLException 
	{
		m_Stream = bytes == null ? null : new ByteArrayInputStream(bytes);
	}

	public Blob(Connection con, Statement stmt, int columnIndex) throws SQLException 
	{
		m_Stream = new InputStream(con, stmt, columnIndex);
	}

	@Override 
	public java.io.InputStream getBinaryStream() throws SQLException 
	{
		return m_Stream;
	}

	@Override 
	public java.io.InputStream getBinaryStream(long pos, long length) throws SQLException 
	{
		throw new SQLFeatureNotSupportedException();
	}

	@Override 
	public byte[] getBytes(long pos, int length) throws SQLException 
	{
		throw new SQLFeatureNotSupportedException();
	}

	@Override 
	public long length() throws SQLException 
	{
		throw new SQLFeatureNotSupportedException();
	}

	@Override 
	public long position(java.sql.Blob pattern, long start) throws SQLException 
	{
		throw new SQLFeatureNotSupportedException();
	}

	@Override 
	public long position(byte[] pattern, long start) throws SQLException 
	{
		throw new SQLFeatureNotSupportedException();
	}

	@Override 
	public OutputStream setBinaryStream(long pos) throws SQLException 
	{
		throw new SQLFeatureNotSupportedException();
	}

	@Override 
	public int setBytes(long pos, byte[] bytes) throws SQLException 
	{
		throw new SQLFeatureNotSupportedException();
	}

	@Override 
	public int setBytes(long pos, byte[] bytes, int offset, int len) throws SQLException 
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
