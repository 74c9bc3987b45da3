/*
 * Opens a JDBC connection from the first argument, recreates a fruit table, inserts three rows
 * through one reused prepared statement, prints them by id, then prints each table the metadata
 * reports.
 */
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

/** Connects with the URL given on the command line, fills a table, reads it back and lists the tables. */
public class Example
{
	public static void main(String[] args) throws Exception
	{
		try (Connection con = DriverManager.getConnection(args[0]))
		{
			Statement st = con.createStatement();
			// Dropping first lets the program rerun without the CREATE failing.
			st.execute("DROP TABLE IF EXISTS example_fruit");
			st.execute("CREATE TABLE example_fruit (id INTEGER PRIMARY KEY, name VARCHAR(20), price NUMERIC(6,2))");

			PreparedStatement ps = con.prepareStatement("INSERT INTO example_fruit VALUES (?, ?, ?)");
			String[] names = { "apple", "banana", "cherry" };
			for (int i = 0; i < names.length; i++)
			{
				ps.setInt(1, i + 1);
				ps.setString(2, names[i]);
				// Price is 0.45 times the id, giving 0.45, 0.90 and 1.35.
				ps.setBigDecimal(3, new java.math.BigDecimal("0.45").multiply(java.math.BigDecimal.valueOf(i + 1)));
				ps.executeUpdate();
			}

			ResultSet rs = st.executeQuery("SELECT id, name, price FROM example_fruit ORDER BY id");
			while (rs.next())
				System.out.println(rs.getInt("id") + " " + rs.getString("name") + " " + rs.getBigDecimal("price"));

			// The "%" pattern with null catalog and schema matches every name; only type TABLE is
			// listed, so views are left out.
			rs = con.getMetaData().getTables(null, null, "%", new String[] { "TABLE" });
			while (rs.next())
				System.out.println("table: " + rs.getString("TABLE_SCHEM") + "." + rs.getString("TABLE_NAME"));
			rs.close();
		}
	}
}
