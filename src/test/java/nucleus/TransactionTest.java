/*
 * Checks transaction control: commits and rollbacks observed from a second connection that has
 * auto-commit on, isolation levels set and read back, including from the server, and read-only
 * mode refusing writes. The count helper returns the row count of nuc_tx as seen by the given
 * connection.
 */
package nucleus;

import static org.junit.jupiter.api.Assertions.*;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.junit.jupiter.api.Test;

/** Job 6: transactions. */
class TransactionTest
{
	private static int count(Connection con) throws SQLException
	{
		ResultSet rs = con.createStatement().executeQuery("SELECT count(*) FROM nuc_tx");
		assertTrue(rs.next());
		return rs.getInt(1);
	}

	@Test
	void commitAndRollbackAreSeenFromASecondConnection() throws Exception
	{
		Connection other = Db.connect();
		Db.run(other, "DROP TABLE IF EXISTS nuc_tx", "CREATE TABLE nuc_tx (i INTEGER)");
		assertTrue(other.getAutoCommit());

		// The AUTOCOMMIT=NO option opens this connection with auto-commit off, as the next
		// assertion checks.
		Connection con = DriverManager.getConnection(Db.URL + "?AUTOCOMMIT=NO");
		assertFalse(con.getAutoCommit());
		Db.run(con, "INSERT INTO nuc_tx VALUES (1)");
		// The uncommitted insert stays invisible to the other connection until commit.
		assertEquals(0, count(other));
		con.commit();
		assertEquals(1, count(other));

		Db.run(con, "INSERT INTO nuc_tx VALUES (2)");
		// Its own uncommitted row is visible to con, so the count is 2 before rollback drops it
		// back to 1.
		assertEquals(2, count(con));
		con.rollback();
		assertEquals(1, count(con));

		// Once auto-commit is on, the insert commits at once, so the other connection sees rows 1
		// and 3.
		con.setAutoCommit(true);
		assertTrue(con.getAutoCommit());
		Db.run(con, "INSERT INTO nuc_tx VALUES (3)");
		assertEquals(2, count(other));
		con.close();
		other.close();
	}

	@Test
	void isolationAndReadOnlyAreSetAndReadBack() throws Exception
	{
		Connection con = Db.connect();
		// IF NOT EXISTS lets this test run whether or not the other test created the table first.
		Db.run(con, "CREATE TABLE IF NOT EXISTS nuc_tx (i INTEGER)");
		con.setTransactionIsolation(Connection.TRANSACTION_SERIALIZABLE);
		assertEquals(Connection.TRANSACTION_SERIALIZABLE, con.getTransactionIsolation());
		// The server must report the level as well, not only the driver's getter.
		ResultSet rs = con.createStatement().executeQuery("SHOW transaction_isolation");
		assertTrue(rs.next());
		assertEquals("serializable", rs.getString(1));
		con.setTransactionIsolation(Connection.TRANSACTION_REPEATABLE_READ);
		assertEquals(Connection.TRANSACTION_REPEATABLE_READ, con.getTransactionIsolation());
		con.setTransactionIsolation(Connection.TRANSACTION_READ_COMMITTED);
		assertEquals(Connection.TRANSACTION_READ_COMMITTED, con.getTransactionIsolation());

		assertFalse(con.isReadOnly());
		con.setReadOnly(true);
		assertTrue(con.isReadOnly());
		assertTrue(con.getMetaData().isReadOnly());
		String msg = assertThrows(SQLException.class, () -> Db.run(con, "INSERT INTO nuc_tx VALUES (9)")).getMessage();
		assertTrue(msg.contains("read-only"), msg);
		con.setReadOnly(false);
		assertFalse(con.isReadOnly());
		// Writes work again once read-only is off; the delete matches no row because the insert
		// was refused.
		Db.run(con, "DELETE FROM nuc_tx WHERE i = 9");
		con.close();
		// Commit on a closed connection is refused.
		assertThrows(SQLException.class, con::commit);
	}
}
