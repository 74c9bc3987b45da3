package nucleus;

import static org.junit.jupiter.api.Assertions.*;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.util.Properties;

import org.junit.jupiter.api.Test;

/** Job 1: load and connect. */
class ConnectTest
{
	@Test
	void driverManagerConnectsThroughTheUrlAndItsOwnUrl() throws Exception
	{
		Connection con = Db.connect();
		assertInstanceOf(nucleus.Connection.class, con);
		assertFalse(con.isClosed());
		assertNull(con.getWarnings());
		String url = con.getMetaData().getURL();
		assertTrue(url.startsWith("jdbc:nucleus://nucleus@Nucleus/?CONNECTIONTYPE=Nucleus3"), url);

		Connection again = DriverManager.getConnection(url, "nucleus", "nucleus");
		assertEquals("nucleus", again.getMetaData().getUserName());
		again.close();

		con.close();
		assertTrue(con.isClosed());
		SQLException e = assertThrows(SQLException.class, con::createStatement);
		assertEquals("Connection is closed: -10109", e.getMessage());
	}

	@Test
	void propertiesAndTheNoDsnFormConnect() throws Exception
	{
		Properties p = new Properties();
		p.setProperty("user", "nucleus");
		p.setProperty("password", "nucleus");
		Connection con = DriverManager.getConnection("jdbc:nucleus://Nucleus", p);
		assertEquals("nucleus", con.getMetaData().getUserName());
		con.close();

		con = DriverManager.getConnection("jdbc:nucleus://?CONNECTION=local&DATABASE=nucleus&HOST=localhost&PORT=5432&UID=nucleus&PWD=nucleus");
		assertEquals("nucleus", con.getCatalog());
		assertEquals("nucleus", con.getMetaData().getUserName());
		assertFalse(con.getMetaData().getURL().contains("PWD"), con.getMetaData().getURL());
		con.close();

		con = DriverManager.getConnection(Db.URL + "?HOST=127.0.0.1");
		assertEquals("jdbc:nucleus://nucleus@Nucleus/?CONNECTIONTYPE=Nucleus3&HOST=127.0.0.1&", con.getMetaData().getURL());
		con.close();
	}

	@Test
	void refusesBadUrlsValuesAndPasswords()
	{
		assertEquals("URL badly formed: error in protocol section",
				assertThrows(SQLException.class, () -> DriverManager.getConnection("jdbc:nucleus:/Nucleus")).getMessage());
		assertEquals("URL badly formed: parameter section",
				assertThrows(SQLException.class, () -> DriverManager.getConnection(Db.URL + "?UID")).getMessage());
		assertEquals("Bad PORT value",
				assertThrows(SQLException.class, () -> DriverManager.getConnection(Db.URL + "?PORT=abc")).getMessage());
		assertEquals("Bad CONNECTIONTYPE value",
				assertThrows(SQLException.class, () -> DriverManager.getConnection(Db.URL + "?CONNECTIONTYPE=other")).getMessage());
		assertEquals("Bad AUTOCOMMIT value",
				assertThrows(SQLException.class, () -> DriverManager.getConnection(Db.URL + "?AUTOCOMMIT=maybe")).getMessage());
		assertTrue(assertThrows(SQLException.class, () -> DriverManager.getConnection("jdbc:nucleus://?DATABASE=nucleus"))
				.getMessage().contains("(CONNECTION): -10201"));
		String msg = assertThrows(SQLException.class, () -> DriverManager.getConnection("jdbc:nucleus://nucleus:wrong@Nucleus/")).getMessage();
		assertTrue(msg.contains("password authentication failed") && msg.endsWith(": -10201"), msg);
	}

	@Test
	void propertyInfoShowsTheUrlWithPropertiesOverridingIt() throws Exception
	{
		java.sql.Driver driver = DriverManager.getDriver(Db.URL);
		assertInstanceOf(Driver.class, driver);
		assertTrue(driver.acceptsURL("jdbc:nucleus://u:p@Nucleus/?HOST=localhost&AUTOREFRESH=COMMIT"));
		assertFalse(driver.acceptsURL("jdbc:other://Nucleus"));

		Properties p = new Properties();
		p.setProperty("UID", "override");
		DriverPropertyInfo[] info = driver.getPropertyInfo("jdbc:nucleus://someone:secret@Nucleus/?DATABASE=db1&PORT=5432", p);
		assertEquals(10, info.length);
		assertEquals("DSN", info[0].name);
		assertEquals("Nucleus", info[0].value);
		assertTrue(info[0].required);
		assertEquals("Nucleus3", info[2].value);
		assertEquals("db1", info[3].value);
		assertEquals("5432", info[5].value);
		assertEquals("override", info[6].value);
		assertEquals("secret", info[7].value);
		assertNull(info[8].value);
	}
}
