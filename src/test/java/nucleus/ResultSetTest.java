/*
 * Checks reading results: typed getters by index and label on a full row and an all-null row,
 * column metadata and cursor type, refusal of bad columns, impossible conversions and use after
 * close, and long text and binary values read through Clob, Blob and streams. Each test opens a
 * fresh connection, builds any table it needs and closes the connection at the end. The read
 * helper drains a Reader for the long-data test.
 */
package nucleus;

import static org.junit.jupiter.api.Assertions.*;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

/** Job 3: reading results; job 5: long data. */
class ResultSetTest
{
	@Test
	void typedGettersByIndexAndLabel() throws Exception
	{
		Connection con = Db.connect();
		// Row 7 fills every column while row 8 sets only i, so the second row tests how each
		// getter answers SQL NULL.
		Db.run(con, "DROP TABLE IF EXISTS nuc_rs",
				"CREATE TABLE nuc_rs (i INTEGER NOT NULL, b BIGINT, s SMALLINT, n NUMERIC(10,2), d DOUBLE PRECISION, r REAL, f BOOLEAN, v VARCHAR(30), dt DATE, tm TIME, ts TIMESTAMP, by BYTEA)",
				"INSERT INTO nuc_rs VALUES (7, 9000000000, -3, 12.34, 2.5, 0.25, TRUE, 'héllo €', '2024-02-29', '13:45:01', '2024-02-29 13:45:01.5', '\\x0102ff')",
				"INSERT INTO nuc_rs (i) VALUES (8)");
		ResultSet rs = con.createStatement().executeQuery("SELECT * FROM nuc_rs ORDER BY i");
		assertTrue(rs.next());
		assertEquals(7, rs.getInt(1));
		// Labels match regardless of case: "I" and "i" both find column 1, as "BY" does for
		// findColumn below.
		assertEquals(7, rs.getInt("I"));
		assertEquals("7", rs.getString("i"));
		assertEquals(9000000000L, rs.getLong("b"));
		assertEquals((short) -3, rs.getShort("s"));
		// -3 in a SMALLINT fits in a byte, so getByte(3) returns it unchanged.
		assertEquals((byte) -3, rs.getByte(3));
		assertEquals(new BigDecimal("12.34"), rs.getBigDecimal("n"));
		assertEquals(2.5, rs.getDouble("d"));
		assertEquals(0.25f, rs.getFloat("r"));
		assertTrue(rs.getBoolean("f"));
		assertEquals("héllo €", rs.getString("v"));
		assertEquals(Date.valueOf("2024-02-29"), rs.getDate("dt"));
		assertEquals(Time.valueOf("13:45:01"), rs.getTime("tm"));
		assertEquals(Timestamp.valueOf("2024-02-29 13:45:01.5"), rs.getTimestamp("ts"));
		assertArrayEquals(new byte[] { 1, 2, (byte) 0xff }, rs.getBytes("by"));
		assertEquals(Integer.valueOf(7), rs.getObject(1));
		// getObject maps INTEGER to Integer and BIGINT to Long, so each equals a boxed value of
		// that type.
		assertEquals(9000000000L, rs.getObject("b"));
		assertFalse(rs.wasNull());
		assertEquals(12, rs.findColumn("BY"));

		assertTrue(rs.next());
		// A null BIGINT reads as 0, and only wasNull tells it apart from a stored zero.
		assertEquals(0, rs.getLong("b"));
		assertTrue(rs.wasNull());
		assertNull(rs.getString("v"));
		assertNull(rs.getBytes("by"));
		assertNull(rs.getTimestamp("ts"));
		// A null BOOLEAN reads as false, again with wasNull set.
		assertFalse(rs.getBoolean("f"));
		assertTrue(rs.wasNull());
		// Reading the non-null i clears wasNull, showing that it follows only the last getter.
		assertEquals(8, rs.getInt(1));
		assertFalse(rs.wasNull());
		assertFalse(rs.next());
		con.close();
	}

	@Test
	void metaDataDescribesTheColumns() throws Exception
	{
		Connection con = Db.connect();
		// Column 4 is a typed NULL, so its type must come from the cast rather than from a value;
		// either binary type code is accepted.
		ResultSet rs = con.createStatement().executeQuery("SELECT 1::INTEGER AS num, 'x'::VARCHAR(10) AS txt, now()::DATE AS day, NULL::BYTEA AS raw");
		ResultSetMetaData md = rs.getMetaData();
		assertEquals(4, md.getColumnCount());
		assertEquals("txt", md.getColumnLabel(2));
		assertEquals(Types.INTEGER, md.getColumnType(1));
		assertEquals(Types.VARCHAR, md.getColumnType(2));
		assertEquals(Types.DATE, md.getColumnType(3));
		assertTrue(md.getColumnType(4) == Types.VARBINARY || md.getColumnType(4) == Types.LONGVARBINARY);
		assertTrue(md.isSigned(1));
		assertEquals(ResultSet.TYPE_FORWARD_ONLY, rs.getType());
		assertEquals(ResultSet.CONCUR_READ_ONLY, rs.getConcurrency());
		con.close();
	}

	@Test
	void badColumnsConversionsAndClosedResultsAreRefused() throws Exception
	{
		Connection con = Db.connect();
		ResultSet rs = con.createStatement().executeQuery("SELECT 'abc' AS word");
		assertTrue(rs.next());
		assertEquals("Column index out of range: -10304", assertThrows(SQLException.class, () -> rs.getString(2)).getMessage());
		assertThrows(SQLException.class, () -> rs.getString(0));
		assertThrows(SQLException.class, () -> rs.getString("nothing"));
		assertThrows(SQLException.class, () -> rs.findColumn("nothing"));
		// 'abc' has no integer reading, so the conversion is refused instead of yielding 0.
		assertThrows(SQLException.class, () -> rs.getInt(1));
		// The default result set is forward-only, so previous is refused.
		assertThrows(SQLException.class, rs::previous);
		rs.close();
		assertTrue(rs.isClosed());
		assertThrows(SQLException.class, rs::next);
		con.close();
	}

	@Test
	void longDataThroughBlobClobAndStreams() throws Exception
	{
		// The text cycles through a 9-character pattern holding é, € and a newline, so its 200000
		// characters mix one-, two- and three-byte UTF-8 sequences.
		char[] chars = new char[200000];
		for (int i = 0; i < chars.length; i++)
			chars[i] = "abcdéfg€\n".charAt(i % 9);
		String text = new String(chars);
		byte[] bytes = new byte[150000];
		for (int i = 0; i < bytes.length; i++)
			bytes[i] = (byte) (i * 31);

		Connection con = Db.connect();
		Db.run(con, "DROP TABLE IF EXISTS nuc_long", "CREATE TABLE nuc_long (id INTEGER, t TEXT, b BYTEA)");
		PreparedStatement ps = con.prepareStatement("INSERT INTO nuc_long VALUES (?, ?, ?)");
		for (int id = 1; id <= 3; id++)
		{
			ps.setInt(1, id);
			// Rows 1 and 2 hold the same long values; row 3 holds NULL in both columns, passed as
			// null to setString and setBytes.
			ps.setString(2, id == 3 ? null : text);
			ps.setBytes(3, id == 3 ? null : bytes);
			assertEquals(1, ps.executeUpdate());
		}

		ResultSet rs = con.createStatement().executeQuery("SELECT t, b FROM nuc_long ORDER BY id");
		assertTrue(rs.next());
		// Row 1 is read through Clob and Blob and row 2 through the direct stream getters, so both
		// paths must return every character and byte.
		assertEquals(text, read(rs.getClob("t").getCharacterStream()));
		assertArrayEquals(bytes, rs.getBlob(2).getBinaryStream().readAllBytes());
		assertTrue(rs.next());
		assertEquals(text, read(rs.getCharacterStream(1)));
		InputStream in = rs.getBinaryStream("b");
		byte[] head = new byte[10];
		assertEquals(10, in.read(head, 0, 10));
		assertArrayEquals(Arrays.copyOf(bytes, 10), head);
		// After reading 10 bytes and skipping 1000, the stream stands at offset 1010, and the rest
		// must be exactly bytes 1010 to 149999.
		assertEquals(1000, in.skip(1000));
		assertArrayEquals(Arrays.copyOfRange(bytes, 1010, bytes.length), in.readAllBytes());
		assertTrue(rs.next());
		assertNull(rs.getClob(1));
		assertTrue(rs.wasNull());
		// A null binary column gives a null stream, not an empty one.
		assertNull(rs.getBinaryStream(2));
		assertFalse(rs.next());
		con.close();
	}

	private static String read(Reader reader) throws Exception
	{
		StringBuilder sb = new StringBuilder();
		char[] buf = new char[4096];
		// The loop stops when read returns -1 at the end of the stream, and each pass appends only
		// the n characters just read.
		for (int n; (n = reader.read(buf)) > 0;)
			sb.append(buf, 0, n);
		return sb.toString();
	}
}
