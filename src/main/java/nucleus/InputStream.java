package nucleus;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.sql.SQLException;

/**
 * Streams one column of the current row through Driver.JDBCGetData, in chunks the caller asks for.
 * Closing only drops the two references; the statement and connection themselves stay open.
 */
public class InputStream extends java.io.InputStream {
	Connection m_Connection = null;
	Statement m_Statement = null;
	int m_Column = 0;
	
	public InputStream(Connection conn,Statement stmt, int col) {
		m_Connection = conn;
		m_Statement = stmt;
		m_Column = col;
	}

	/** Always returns 0; no estimate of the available bytes is made. */
	public int available() throws IOException {
		return 0;
	}

	/**
	 * Closes this stream by dropping its connection and statement references.
	 */
	public void close() throws IOException {
		m_Statement = null;
		m_Connection = null;
	}

	/** Marking is not supported; does nothing. */
	public void mark(int readaheadlimit) {
	}

	/** Tells whether this stream supports the mark() operation. */
	public boolean markSupported() {
		return false;
	}

	/**
	 * Reads a single byte.
	 * @return The byte read as an int, or -1 if the end of the stream has been reached.
	 */
	public int read() throws IOException {
		byte[] buf = new byte[1];

		// Any result other than a positive count maps to -1. Masking with 0xFF keeps bytes
		// 0x80..0xFF positive, so a byte of -1 returns 255.
		if (read(buf, 0, 1) > 0)
			return buf[0] & 0xFF;

		return -1;
	}

	/**
	 * Reads bytes into an array of bytes.
	 * @param cbuf Destination buffer.
	 * @return The number of bytes read, or -1 if the end of the stream has been reached.
	 */
	public int read(byte[] cbuf) throws IOException {
		return read(cbuf, 0, cbuf.length);
	}

	/**
	 * Reads bytes into an array of bytes.
	 * @param cbuf Destination buffer, or null to discard the data read.
	 * @param off Offset at which to start storing bytes.
	 * @param len Maximum number of bytes to read.
	 * @return The number of bytes read, or -1 if the end of the stream has been reached.
	 */
	public int read(byte[] cbuf, int off, int len) throws IOException {
		if(cbuf!=null){
			if(off<0 || off>cbuf.length){
				throw new IOException("invalid offset");
			}

			if(len<0 || len>cbuf.length-off){
				throw new IOException("invalid offset");
			}
		}

		if(len==0) return 0;

		if (m_Connection == null || m_Statement == null)
			throw new IOException("stream is closed");

		int ret;
		ByteBuffer buffer = null;
		byte[] tmpCbuf = null;

		// A null buffer gets a scratch array, which lets skip() discard data. With a nonzero
		// offset the driver fills a separate array, and that array is then copied into cbuf at
		// off.
		if(cbuf == null){
			cbuf = new byte[len];
		}else if (off > 0){
			buffer = ByteBuffer.wrap(cbuf, off, len);  // new buffer has same backing array
			tmpCbuf = new byte[len];  // allocate new buffer
		}

        ret = Driver.JDBCGetData(
               	m_Connection.getDBC(),
               	m_Statement.getSTMT(),
               	m_Column,
               	tmpCbuf != null ? tmpCbuf : cbuf,
               	len);

		/* no more data */
		if(ret == Driver.ERROR_NO_DATA || ret == 0) {
			return -1;
		}

		try {
			Driver.CheckResult(m_Connection, m_Statement.getSTMT(), ret);
		} catch(SQLException e) {					
        	throw new IOException(e.getMessage());
		}

        if(tmpCbuf != null){
        	// The wrapped buffer's position starts at off, so put places the ret bytes at
        	// cbuf[off].
        	buffer.put(tmpCbuf, 0, ret);
        }

		return ret;
	}

	/**
	 * Not supported; does nothing.
	 */
	public void reset() throws IOException {
	}

	/**
	 * Skips bytes by reading and discarding them in blocks of at most 1 MiB.
	 * @param n The number of bytes to skip.
	 * @return The number of bytes actually skipped.
	 */
	public long skip(long n) throws IOException {
		long skipsize = 0;
		// Each read is at most 1 MiB (1048576 bytes). A skip of 3000000 bytes takes reads of
		// 1048576, 1048576 and 902848.
		int blocksize = 1<<20;

		while(n>0){
			blocksize = n>=blocksize?blocksize:(int)n;
			int len = read(null, 0, blocksize);
			// The loop stops early at end of data, so the result can be less than n. An n of zero
			// or below skips nothing.
			if(len<=0) break;
			n-=len;
			skipsize+=len;
		}

		return skipsize;
	}
}
