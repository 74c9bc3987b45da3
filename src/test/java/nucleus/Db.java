package nucleus;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;

/** Connects the tests to the stand-in's DSN as an application would. */
final class Db
{
	static final String URL = "jdbc:nucleus://nucleus:nucleus@Nucleus/";

	static Connection connect() throws SQLException
	{
		return DriverManager.getConnection(URL);
	}

	/** Runs each statement on a fresh Statement of the connection. */
	static void run(Connection con, String... sql) throws SQLException
	{
		for (String s : sql)
		{
			Statement st = con.createStatement();
			st.execute(s);
			st.close();
		}
	}
}
