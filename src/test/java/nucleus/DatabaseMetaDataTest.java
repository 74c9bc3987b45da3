package nucleus;

import static org.junit.jupiter.api.Assertions.*;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/** Job 7: database facts; job 8: catalog browsing. */
class DatabaseMetaDataTest
{
	/** Reads one column of every row, by label, and closes the result. */
	private static List<String> column(ResultSet rs, String label) throws SQLException
	{
		List<String> values = new ArrayList<>();
		while (rs.next())
			values.add(rs.getString(label));
		rs.close();
		return values;
	}

	@Test
	void factsAboutProductDriverAndCapabilities() throws Exception
	{
		Connection con = Db.connect();
		DatabaseMetaData md = con.getMetaData();
		assertEquals("PostgreSQL", md.getDatabaseProductName());
		assertTrue(md.getDatabaseMajorVersion() >= 10);
		assertEquals(md.getDatabaseMajorVersion() + "." + md.getDatabaseMinorVersion(), md.getDatabaseProductVersion());
		assertEquals("Nucleus JDBC Driver", md.getDriverName());
		assertEquals("3.2", md.getDriverVersion());
		assertEquals(3, md.getDriverMajorVersion());
		assertEquals("jdbc:nucleus://nucleus@Nucleus/?CONNECTIONTYPE=Nucleus3&", md.getURL());
		assertEquals("nucleus", md.getUserName());
		assertSame(con, md.getConnection());
		assertTrue(md.getSQLKeywords().toUpperCase().contains("ANALYZE"));
		assertTrue(md.getNumericFunctions().contains("ABS"));
		assertTrue(md.getStringFunctions().contains("CONCAT"));
		assertTrue(md.getTimeDateFunctions().contains("NOW"));
		assertNotNull(md.getSystemFunctions());

		assertTrue(md.supportsResultSetType(ResultSet.TYPE_FORWARD_ONLY));
		assertFalse(md.supportsResultSetType(ResultSet.TYPE_SCROLL_INSENSITIVE));
		assertFalse(md.supportsResultSetConcurrency(ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_UPDATABLE));
		assertTrue(md.supportsTransactions());
		assertTrue(md.supportsTransactionIsolationLevel(Connection.TRANSACTION_SERIALIZABLE));
		assertFalse(md.supportsTransactionIsolationLevel(Connection.TRANSACTION_NONE));
		assertFalse(md.supportsBatchUpdates());
		assertFalse(md.supportsSavepoints());
		assertFalse(md.supportsGetGeneratedKeys());

		con.close();
		assertThrows(SQLException.class, md::getDatabaseProductName);
	}

	@Test
	void browsesTablesColumnsKeysAndIndexes() throws Exception
	{
		Connection con = Db.connect();
		Db.run(con, "DROP TABLE IF EXISTS nuc_cat_child", "DROP TABLE IF EXISTS nuc_cat_parent",
				"CREATE TABLE nuc_cat_parent (id INTEGER PRIMARY KEY, name VARCHAR(20))",
				"CREATE TABLE nuc_cat_child (id INTEGER PRIMARY KEY, parent_id INTEGER NOT NULL REFERENCES nuc_cat_parent (id), note TEXT)",
				"CREATE INDEX nuc_cat_child_note ON nuc_cat_child (note)");
		DatabaseMetaData md = con.getMetaData();

		assertTrue(column(md.getCatalogs(), "TABLE_CAT").contains("nucleus"));
		ResultSet rs = md.getSchemas();
		assertEquals(2, rs.getMetaData().getColumnCount());
		assertTrue(column(rs, "TABLE_SCHEM").contains("public"));
		assertEquals(List.of("public"), column(md.getSchemas(null, "pub_i%"), "TABLE_SCHEM"));
		assertTrue(column(md.getTableTypes(), "TABLE_TYPE").contains("TABLE"));

		assertEquals(List.of("nuc_cat_child", "nuc_cat_parent"), column(md.getTables(null, "public", "nuc_cat_%", new String[] { "TABLE" }), "TABLE_NAME"));
		assertEquals(List.of(), column(md.getTables(null, "public", "nuc_cat_%", new String[] { "VIEW" }), "TABLE_NAME"));

		rs = md.getColumns(null, "public", "nuc_cat_child", "%");
		assertEquals(18, rs.getMetaData().getColumnCount());
		assertTrue(rs.next());
		assertEquals("id", rs.getString("COLUMN_NAME"));
		assertEquals(Types.INTEGER, rs.getInt("DATA_TYPE"));
		assertEquals(1, rs.getInt("ORDINAL_POSITION"));
		assertEquals(DatabaseMetaData.columnNoNulls, rs.getInt("NULLABLE"));
		assertEquals(List.of("parent_id", "note"), column(rs, "COLUMN_NAME"));

		assertEquals(List.of("id"), column(md.getPrimaryKeys(null, "public", "nuc_cat_parent"), "COLUMN_NAME"));
		rs = md.getImportedKeys(null, "public", "nuc_cat_child");
		assertTrue(rs.next());
		assertEquals("nuc_cat_parent", rs.getString("PKTABLE_NAME"));
		assertEquals("id", rs.getString("PKCOLUMN_NAME"));
		assertEquals("parent_id", rs.getString("FKCOLUMN_NAME"));
		assertEquals(1, rs.getInt("KEY_SEQ"));
		assertFalse(rs.next());
		assertEquals(List.of("nuc_cat_child"), column(md.getExportedKeys(null, "public", "nuc_cat_parent"), "FKTABLE_NAME"));
		assertEquals(List.of("parent_id"), column(md.getCrossReference(null, "public", "nuc_cat_parent", null, "public", "nuc_cat_child"), "FKCOLUMN_NAME"));

		List<String> indexes = column(md.getIndexInfo(null, "public", "nuc_cat_child", false, false), "INDEX_NAME");
		assertTrue(indexes.contains("nuc_cat_child_note") && indexes.contains("nuc_cat_child_pkey"), indexes.toString());
		assertFalse(column(md.getIndexInfo(null, "public", "nuc_cat_child", true, false), "INDEX_NAME").contains("nuc_cat_child_note"));
		assertEquals(List.of("xmin"), column(md.getVersionColumns(null, "public", "nuc_cat_child"), "COLUMN_NAME"));
		rs = md.getBestRowIdentifier(null, "public", "nuc_cat_child", DatabaseMetaData.bestRowSession, false);
		assertEquals("PSEUDO_COLUMN", rs.getMetaData().getColumnName(8));
		rs.close();
		con.close();
	}

	@Test
	void browsesPrivilegesProceduresAndTypes() throws Exception
	{
		Connection con = Db.connect();
		Db.run(con, "CREATE TABLE IF NOT EXISTS nuc_priv (id INTEGER, secret TEXT)",
				"CREATE OR REPLACE FUNCTION nuc_cat_add(a INTEGER, b INTEGER) RETURNS INTEGER AS 'SELECT a + b' LANGUAGE SQL");
		DatabaseMetaData md = con.getMetaData();

		assertTrue(column(md.getTablePrivileges(null, "public", "nuc_priv"), "PRIVILEGE").contains("SELECT"));
		ResultSet rs = md.getColumnPrivileges(null, "public", "nuc_priv", "sec%");
		assertEquals(8, rs.getMetaData().getColumnCount());
		assertTrue(rs.next());
		assertEquals("secret", rs.getString("COLUMN_NAME"));
		assertEquals("nucleus", rs.getString("GRANTEE"));
		rs.close();

		assertEquals(List.of("nuc_cat_add"), column(md.getProcedures(null, "public", "nuc_cat_add"), "PROCEDURE_NAME"));
		assertTrue(column(md.getProcedureColumns(null, "public", "nuc_cat_add", null), "COLUMN_NAME").containsAll(List.of("a", "b")));

		rs = md.getTypeInfo();
		assertEquals(18, rs.getMetaData().getColumnCount());
		List<String> types = new ArrayList<>();
		while (rs.next())
			types.add(rs.getString("TYPE_NAME") + ":" + rs.getInt("DATA_TYPE"));
		assertTrue(types.contains("int4:" + Types.INTEGER), types.toString());
		assertThrows(SQLException.class, () -> md.getUDTs(null, null, null, null));
		con.close();
	}
}
