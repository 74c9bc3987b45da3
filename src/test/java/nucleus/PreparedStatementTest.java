/*
 * Exercises prepared statements against a live table. One test binds each setter kind over two
 * inserted rows plus an all-null row, then reads them back through a parameterised query that is
 * run twice with different bounds. Another checks that a Unicode stream and a byte array given to
 * setObject keep their exact contents. The last checks which parameter indexes, target types and
 * unset parameters are refused. Each test opens its own connection and closes it at the end.
 */
package nucleus;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.StringReader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;

import org.junit.jupiter.api.Test;

/** Job 4: prepared statements. */
class PreparedStatementTest
{
	@Test
	void everySetterKindNullsStreamsAndReExecution() throws Exception
	{
		Connection con = Db.connect();
		Db.run(con, "DROP TABLE IF EXISTS nuc_ps",
				"CREATE TABLE nuc_ps (i INTEGER, b BIGINT, s SMALLINT, t SMALLINT, n NUMERIC(10,3), d DOUBLE PRECISION, r REAL, f BOOLEAN, v VARCHAR(40), dt DATE, tm TIME, ts TIMESTAMP, by BYTEA, a TEXT, c TEXT, o VARCHAR(40))");
		// One statement is reused for every insert, so each pass overwrites all sixteen parameters
		// before executing; this checks that re-execution sends the new values rather than the
		// first row's.
		PreparedStatement ps = con.prepareStatement("INSERT INTO nuc_ps VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
		for (int row = 1; row <= 2; row++)
		{
			ps.setInt(1, row);
			ps.setLong(2, 9000000000L + row);
			ps.setShort(3, (short) -row);
			// Column t is SMALLINT but is bound with setByte, so row 2 stores 10 + 2 = 12 and
			// reads it back through getByte.
			ps.setByte(4, (byte) (10 + row));
			// Row 2 binds 1.125 + 2 = 3.125, which fits NUMERIC(10,3) without rounding.
			ps.setBigDecimal(5, new BigDecimal("1.125").add(BigDecimal.valueOf(row)));
			ps.setDouble(6, 0.5 + row);
			ps.setFloat(7, 0.25f + row);
			ps.setBoolean(8, row == 1);
			ps.setString(9, "ünï " + row);
			ps.setDate(10, Date.valueOf("2024-01-0" + row));
			ps.setTime(11, Time.valueOf("10:00:0" + row));
			ps.setTimestamp(12, Timestamp.valueOf("2024-01-02 03:04:0" + row + ".25"));
			byte[] raw = { 0, (byte) row, (byte) 0xfe };
			ps.setBinaryStream(13, new ByteArrayInputStream(raw), raw.length);
			byte[] ascii = ("ascii " + row).getBytes(StandardCharsets.US_ASCII);
			ps.setAsciiStream(14, new ByteArrayInputStream(ascii), ascii.length);
			// The length 7 is exactly the size of "chars 1" and "chars 2", so the whole reader is
			// sent.
			ps.setCharacterStream(15, new StringReader("chars " + row), 7);
			ps.setObject(16, Integer.valueOf(40 + row));
			assertEquals(1, ps.executeUpdate());
		}
		// Clearing drops every value left from row 2, so the third insert carries only what is set
		// below.
		ps.clearParameters();
		ps.setInt(1, 3);
		int[] types = { Types.BIGINT, Types.SMALLINT, Types.TINYINT, Types.NUMERIC, Types.DOUBLE, Types.REAL, Types.BIT, Types.VARCHAR, Types.DATE,
				Types.TIME, Types.TIMESTAMP, Types.VARBINARY, Types.LONGVARCHAR, Types.LONGVARCHAR, Types.VARCHAR };
		// types[i - 2] pairs parameter i with its column's type: i = 2 gives BIGINT for b, and i =
		// 16 gives VARCHAR for o.
		for (int i = 2; i <= 16; i++)
			ps.setNull(i, types[i - 2]);
		// A null String on v replaces the typed null just set, so both null paths are exercised on
		// a column.
		ps.setString(9, null);
		assertEquals(1, ps.executeUpdate());

		// With the bound 2 the query returns rows 2 and 3 in that order; rebinding 1 later must
		// rerun it from the first row.
		PreparedStatement q = con.prepareStatement("SELECT * FROM nuc_ps WHERE i >= ? ORDER BY i");
		q.setInt(1, 2);
		ResultSet rs = q.executeQuery();
		assertTrue(rs.next());
		assertEquals(9000000002L, rs.getLong("b"));
		assertEquals(-2, rs.getShort("s"));
		assertEquals(12, rs.getByte("t"));
		assertEquals(new BigDecimal("3.125"), rs.getBigDecimal("n"));
		assertEquals(2.5, rs.getDouble("d"));
		assertEquals(2.25f, rs.getFloat("r"));
		// Row 2 bound row == 1, which is false.
		assertFalse(rs.getBoolean("f"));
		assertEquals("ünï 2", rs.getString("v"));
		assertEquals(Date.valueOf("2024-01-02"), rs.getDate("dt"));
		assertEquals(Time.valueOf("10:00:02"), rs.getTime("tm"));
		assertEquals(Timestamp.valueOf("2024-01-02 03:04:02.25"), rs.getTimestamp("ts"));
		assertArrayEquals(new byte[] { 0, 2, (byte) 0xfe }, rs.getBytes("by"));
		assertEquals("ascii 2", rs.getString("a"));
		assertEquals("chars 2", rs.getString("c"));
		// Column o is VARCHAR, so the Integer 42 given to setObject comes back as text.
		assertEquals("42", rs.getString("o"));
		assertEquals(16, q.getMetaData().getColumnCount());
		assertTrue(rs.next());
		assertEquals(3, rs.getInt(1));
		// Every column but i is null in row 3, and wasNull must turn true after each read.
		for (int i = 2; i <= 16; i++)
		{
			assertNull(rs.getObject(i));
			assertTrue(rs.wasNull());
		}
		assertFalse(rs.next());

		// Rebinding and executing again must work on the same statement; row 1 now comes first and
		// holds the true flag.
		q.setInt(1, 1);
		rs = q.executeQuery();
		assertTrue(rs.next());
		assertTrue(rs.getBoolean("f"));
		con.close();
	}

	@Test
	void unicodeStreamsAndByteObjectsKeepTheirData() throws Exception
	{
		Connection con = Db.connect();
		Db.run(con, "DROP TABLE IF EXISTS nuc_ps_data", "CREATE TABLE nuc_ps_data (u TEXT, by BYTEA)");
		PreparedStatement ps = con.prepareStatement("INSERT INTO nuc_ps_data VALUES (?, ?)");
		byte[] utf8 = "ünï text".getBytes(StandardCharsets.UTF_8);
		// The stream holds UTF-8 bytes, and the decoded text with its accented letters must come
		// back unchanged.
		ps.setUnicodeStream(1, new ByteArrayInputStream(utf8), utf8.length);
		// The bytes include 0 and 0xff, so neither a zero byte nor a high byte may be lost or
		// altered.
		ps.setObject(2, new byte[] { 1, 0, (byte) 0xff }, Types.VARBINARY);
		assertEquals(1, ps.executeUpdate());
		ResultSet rs = con.createStatement().executeQuery("SELECT u, by FROM nuc_ps_data");
		assertTrue(rs.next());
		assertEquals("ünï text", rs.getString("u"));
		assertArrayEquals(new byte[] { 1, 0, (byte) 0xff }, rs.getBytes("by"));
		con.close();
	}

	@Test
	void badAndUnsetParametersAreRefused() throws Exception
	{
		Connection con = Db.connect();
		// Two markers, so only indexes 1 and 2 are valid.
		PreparedStatement ps = con.prepareStatement("SELECT ?::INTEGER + ?::INTEGER");
		assertEquals("Parameter index out of range: -10303", assertThrows(SQLException.class, () -> ps.setInt(3, 1)).getMessage());
		assertThrows(SQLException.class, () -> ps.setString(0, "x"));
		// setObject with Types.ARRAY is refused even at a valid index.
		assertThrows(SQLException.class, () -> ps.setObject(1, "x", Types.ARRAY));
		ps.setInt(1, 1);
		// Parameter 2 is still unset, so execution is refused until it is bound; after that, 1 + 2
		// gives 3.
		assertThrows(SQLException.class, ps::executeQuery);
		ps.setInt(2, 2);
		ResultSet rs = ps.executeQuery();
		assertTrue(rs.next());
		assertEquals(3, rs.getInt(1));

		PreparedStatement none = con.prepareStatement("SELECT 1");
		// Binding any index on a statement with no markers is refused with its own message, not
		// the out-of-range one.
		assertEquals("Parameter markers are not allowed: -10301", assertThrows(SQLException.class, () -> none.setInt(1, 1)).getMessage());
		// The anonymous block produces no result set, so executeQuery refuses it.
		assertEquals("No data found: -10003", assertThrows(SQLException.class, () -> con.prepareStatement("DO $$ BEGIN END $$").executeQuery()).getMessage());
		con.close();
	}
}
