/*
 * Runs SQL through plain Statement objects: DDL, updates and queries with their update counts and
 * result sets, the row cap, database errors and misuse raised as SQLException, JDBC escapes and
 * nativeSQL, and cancelling a long query from a second thread. Each test uses its own connection.
 */
package nucleus;

import static org.junit.jupiter.api.Assertions.*;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.junit.jupiter.api.Test;

/** Job 2: SQL through Statement; job 9: nativeSQL and cancel. */
class StatementTest
{
	@Test
	void runsDdlUpdatesAndQueries() throws Exception
	{
		Connection con = Db.connect();
		Statement st = con.createStatement();
		st.execute("DROP TABLE IF EXISTS nuc_stmt");
		// CREATE produces no result set, so execute returns false.
		assertFalse(st.execute("CREATE TABLE nuc_stmt (id INTEGER, name VARCHAR(20))"));
		assertEquals(3, st.executeUpdate("INSERT INTO nuc_stmt VALUES (1, 'a'), (2, 'b'), (3, 'c')"));
		assertEquals(2, st.executeUpdate("UPDATE nuc_stmt SET name = 'x' WHERE id > 1"));
		assertEquals(0, st.executeUpdate("DELETE FROM nuc_stmt WHERE id > 10"));
		// The update count is that of the last statement, the DELETE that matched no row.
		assertEquals(0, st.getUpdateCount());

		assertTrue(st.execute("SELECT name FROM nuc_stmt ORDER BY id"));
		// When execute produced a result set, the update count is -1.
		assertEquals(-1, st.getUpdateCount());
		ResultSet rs = st.getResultSet();
		assertSame(st, rs.getStatement());
		StringBuilder names = new StringBuilder();
		while (rs.next())
			names.append(rs.getString(1));
		// Row 1 keeps 'a' and the UPDATE changed ids 2 and 3, giving "axx".
		assertEquals("axx", names.toString());

		// With the cap at 2, the three-row table yields only two rows.
		st.setMaxRows(2);
		rs = st.executeQuery("SELECT id FROM nuc_stmt ORDER BY id");
		assertTrue(rs.next() && rs.next());
		assertFalse(rs.next());
		assertEquals(2, st.getMaxRows());

		st.execute("DROP TABLE nuc_stmt");
		st.close();
		con.close();
	}

	@Test
	void databaseErrorsAndMisuseAreSqlExceptions() throws Exception
	{
		Connection con = Db.connect();
		Statement st = con.createStatement();
		String msg = assertThrows(SQLException.class, () -> st.executeQuery("SELECT * FROM nuc_no_such_table")).getMessage();
		assertTrue(msg.contains("nuc_no_such_table") && msg.contains("does not exist"), msg);
		assertTrue(assertThrows(SQLException.class, () -> st.executeUpdate("SELEKT 1")).getMessage().contains("syntax error"));
		// A parameter marker in a plain Statement is refused, since that Statement has no way to
		// bind it.
		assertThrows(SQLException.class, () -> st.execute("SELECT 1 WHERE 1 = ?"));
		assertEquals("No data found: -10003",
				assertThrows(SQLException.class, () -> st.executeQuery("CREATE TEMP TABLE nuc_tmp (i INTEGER)")).getMessage());
		assertThrows(SQLException.class, () -> st.addBatch("SELECT 1"));
		assertThrows(SQLException.class, () -> con.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY));
		con.close();
	}

	@Test
	void escapesAndNativeSql() throws Exception
	{
		Connection con = Db.connect();
		Statement st = con.createStatement();
		// The {fn UCASE} escape must be translated before the server runs the query.
		ResultSet rs = st.executeQuery("SELECT {fn UCASE('abc')}");
		assertTrue(rs.next());
		assertEquals("ABC", rs.getString(1));
		assertEquals("SELECT 1", con.nativeSQL("SELECT 1"));
		assertEquals("Bad SQL statement: -10300", assertThrows(SQLException.class, () -> con.nativeSQL(null)).getMessage());
		con.close();
	}

	@Test
	void cancelStopsARunningStatement() throws Exception
	{
		Connection con = Db.connect();
		PreparedStatement ps = con.prepareStatement("SELECT pg_sleep(20)");
		// The second thread waits one second so that the cancel normally arrives during the
		// 20-second sleep.
		Thread canceller = new Thread(() -> {
			try
			{
				Thread.sleep(1000);
				ps.cancel();
			}
			catch (Exception e)
			{
				throw new RuntimeException(e);
			}
		});
		long start = System.nanoTime();
		canceller.start();
		String msg = assertThrows(SQLException.class, ps::executeQuery).getMessage();
		canceller.join();
		assertTrue(msg.contains("cancel"), msg);
		// 15_000_000_000 ns is 15 s, below the 20 s sleep, so the query must have ended early.
		assertTrue(System.nanoTime() - start < 15_000_000_000L);
		// The connection must still run statements after a cancel.
		ResultSet rs = con.createStatement().executeQuery("SELECT 1");
		assertTrue(rs.next());
		con.close();
	}
}
