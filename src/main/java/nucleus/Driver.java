/*
 * Implements the JDBC entry point for a Nucleus database. Loading the class binds a native
 * library, initializes it and registers one instance with DriverManager; the static native methods
 * declared here are the bridge to that library and take int handles for connections and
 * statements. connect, acceptsURL and getPropertyInfo all pass a URL and optional Properties
 * through ParseURL. ParseURL tokenizes the URL, lets Properties override it, validates each value
 * and returns a new Properties set keyed DSN, CONNECTION, CONNECTIONTYPE, DATABASE, HOST, PORT,
 * UID, PWD, AUTOCOMMIT and AUTOREFRESH. CheckResult and the Exception overloads turn negative int
 * status codes into SQLExceptions that carry the fixed error texts below, or the native text for
 * general errors.
 */
package nucleus;

import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.NoSuchElementException;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.logging.Logger;

public class Driver implements java.sql.Driver
{
  // Constructors
  // ------------
  // n/a

  // Data Members
  // ------------

  public static final int MAJORVERSION = 3;

  /**
   * Reported through getMajorVersion, getMinorVersion and getDriverVersion, which joins the two
   * with a dot, giving "3.2".
   */
  public static final int MINORVERSION = 2;

  public static final String DRIVERNAME = "Nucleus JDBC Driver";

  /**
   * Set once the static initializer has loaded one of the native library names. Its initializer
   * appears above the static block and so runs before it; the block then tests the flag to stop
   * after the first name that loads.
   */
  private static boolean bLoaded = false;

  // JDBC2 Specification Constants
  // -----------------------------

  public static final int JDBC_TYPE_NULL = -1;

  public static final int JDBC_TYPE_UNKNOWN = 0;

  /**
   * These type codes are this driver's own numbering and do not match java.sql.Types (VARCHAR is 2
   * here but 12 there), so the two sets must not be mixed.
   */
  public static final int JDBC_TYPE_CHAR = 1;

  public static final int JDBC_TYPE_VARCHAR = 2;

  public static final int JDBC_TYPE_LONGVARCHAR = 3;

  public static final int JDBC_TYPE_BINARY = 4;

  public static final int JDBC_TYPE_VARBINARY = 5;

  public static final int JDBC_TYPE_LONGVARBINARY = 6;

  public static final int JDBC_TYPE_DECIMAL = 7;

  public static final int JDBC_TYPE_NUMERIC = 8;

  public static final int JDBC_TYPE_BIGINT = 9;

  public static final int JDBC_TYPE_INTEGER = 10;

  public static final int JDBC_TYPE_SMALLINT = 11;

  public static final int JDBC_TYPE_TINYINT = 12;

  public static final int JDBC_TYPE_BIT = 13;

  public static final int JDBC_TYPE_REAL = 14;

  public static final int JDBC_TYPE_DOUBLE = 15;

  public static final int JDBC_TYPE_DATE = 16;

  public static final int JDBC_TYPE_TIME = 17;

  public static final int JDBC_TYPE_TIMESTAMP = 18;

  // Error Values
  // ------------

  public static final int ERROR_GENERAL = -10001;

  /**
   * Error codes are negative and grouped in bands: -100xx general, -101xx database, -102xx
   * communication, -103xx SQL, -104xx type. CheckResult treats any negative result as an error, so
   * success values must stay zero or above.
   */
  public static final int ERROR_INVALID_HANDLE = -10002;

  public static final int ERROR_NO_DATA = -10003;

  public static final int ERROR_LIBRARY = -10004;

  public static final int ERROR_MEMORY = -10005;

  public static final int ERROR_FUNCTION_NOT_IMPLEMENTED = -10006;

  public static final int ERROR_OPTION_NOT_IMPLEMENTED = -10007;

  public static final int ERROR_INVALID_PARAMETER = -10008;

  // Database Errors
  // ---------------

  public static final int ERROR_TOO_MANY_USERS = -10100;

  public static final int ERROR_TOO_MANY_QUERIES = -10101;

  public static final int ERROR_BAD_USER = -10102;

  public static final int ERROR_BAD_QUERY = -10103;

  public static final int ERROR_INSUFFICIENT_PRIVILEGES = -10104;

  public static final int ERROR_DATABASE_NOT_OPENED = -10105;

  public static final int ERROR_DATABASE_IS_LOCKED = -10106;

  public static final int ERROR_DATABASE_IS_NOT_UPDATABLE = -10107;

  public static final int ERROR_REMOTE_CONNECTION_LOST = -10108;

  public static final int ERROR_CONNECTION_NOT_OPENED = -10109;

  public static final int ERROR_STATEMENT_NOT_PREPARED = -10110;

  public static final int ERROR_CURSOR_NOT_OPENED = -10111;

  public static final int ERROR_STATEMENT_CANCELLED = -10112;

  public static final int ERROR_SHUTDOWN_IN_PROGRESS = -10113;

  // Communication Errors
  // --------------------

  public static final int ERROR_BAD_PROTOCOL = -10200;

  public static final int ERROR_BAD_CONNECTION_INFORMATION = -10201;

  public static final int ERROR_COULD_NOT_REACH_CONNECTION = -10202;

  public static final int ERROR_SERVER_REFUSED_CONNECTION = -10203;

  public static final int ERROR_SERVER_REFUSED_CANCEL = -10204;

  public static final int ERROR_COMMUNICATION_BUFFER_TOO_BIG = -10205;

  public static final int ERROR_COMMUNICATION_MEDIA = -10206;

  public static final int ERROR_COMMUNICATION_VERSION = -10207;

  // SQL Errors
  // ----------

  public static final int ERROR_BAD_SQL = -10300;

  public static final int ERROR_PARAMETERS_NOT_ALLOWED = -10301;

  public static final int ERROR_COLUMNS_NOT_ALLOWED = -10302;

  public static final int ERROR_BAD_PARAMETER = -10303;

  public static final int ERROR_BAD_COLUMN = -10304;

  public static final int ERROR_PARAMETERS_NOT_EQUAL = -10305;

  public static final int ERROR_COLUMNS_NOT_EQUAL = -10306;

  public static final int ERROR_NO_NULL_INDICATOR = -10307;

  public static final int ERROR_NO_DATA_BUFFER = -10308;

  // Type Errors
  // -----------

  public static final int ERROR_TYPE_NOT_SUPPORTED = -10400;

  public static final int ERROR_TYPE_MISMATCH = -10401;

  public static final int ERROR_CONVERSION_UNKNOWN = -10402;

  public static final int ERROR_CONVERSION_NOT_SUPPORTED = -10403;

  public static final int ERROR_CONVERSION_FLOAT_TRUNCATION = -10404;

  public static final int ERROR_CONVERSION_INTEGER_TRUNCATION = -10405;

  public static final int ERROR_CONVERSION_DECIMAL_TRUNCATION = -10406;

  public static final int ERROR_CONVERSION_TEXT_TRUNCATION = -10407;

  // Error Strings
  // -------------

  private static final String ERROR_GENERAL_TEXT = "General error";

  /**
   * Each text pairs with the code of the same name through the switch in Exception(int, String,
   * String); a new code needs both a constant here and a case there, or it falls back to the
   * generic message.
   */
  private static final String ERROR_INVALID_HANDLE_TEXT = "Invalid handle";

  private static final String ERROR_NO_DATA_TEXT = "No data found";

  private static final String ERROR_LIBRARY_TEXT = "Library error";

  private static final String ERROR_MEMORY_TEXT = "Memory allocation error";

  private static final String ERROR_FUNCTION_NOT_IMPLEMENTED_TEXT = "Function not implemented or supported";

  private static final String ERROR_OPTION_NOT_IMPLEMENTED_TEXT = "Option not implemented or supported";

  private static final String ERROR_INVALID_PARAMETER_TEXT = "Invalid parameter";

  private static final String ERROR_TOO_MANY_USERS_TEXT = "Too many users";

  private static final String ERROR_TOO_MANY_QUERIES_TEXT = "Too many queries";

  private static final String ERROR_BAD_USER_TEXT = "Bad user identifier";

  private static final String ERROR_BAD_QUERY_TEXT = "Bad query identifier";

  private static final String ERROR_INSUFFICIENT_PRIVILEGES_TEXT = "Insufficient privileges";

  private static final String ERROR_DATABASE_NOT_OPENED_TEXT = "Database could not be opened";

  private static final String ERROR_DATABASE_IS_LOCKED_TEXT = "Database is locked";

  private static final String ERROR_DATABASE_IS_NOT_UPDATABLE_TEXT = "Database cannot be updated";

  private static final String ERROR_REMOTE_CONNECTION_LOST_TEXT = "Remote connection was lost";

  private static final String ERROR_CONNECTION_NOT_OPENED_TEXT = "Connection is closed";

  private static final String ERROR_STATEMENT_NOT_PREPARED_TEXT = "Statement is not prepared";

  private static final String ERROR_CURSOR_NOT_OPENED_TEXT = "Cursor is closed";

  private static final String ERROR_STATEMENT_CANCELLED_TEXT = "Statement was cancelled";

  private static final String ERROR_SHUTDOWN_IN_PROGRESS_TEXT = "Shutdown in progress";

  private static final String ERROR_BAD_PROTOCOL_TEXT = "Protocol is unknown or not supported";

  private static final String ERROR_BAD_CONNECTION_INFORMATION_TEXT = "Bad connection information.  Check connection and database names";

  private static final String ERROR_COULD_NOT_REACH_CONNECTION_TEXT = "Unable to reach server";

  private static final String ERROR_SERVER_REFUSED_CONNECTION_TEXT = "Server refused connection";

  private static final String ERROR_SERVER_REFUSED_CANCEL_TEXT = "Server refused cancel";

  private static final String ERROR_COMMUNICATION_BUFFER_TOO_BIG_TEXT = "Communication packet too large";

  private static final String ERROR_COMMUNICATION_MEDIA_TEXT = "Communication media error. Link severed";

  private static final String ERROR_COMMUNICATION_VERSION_TEXT = "Communication version mismatch";

  private static final String ERROR_BAD_SQL_TEXT = "Bad SQL statement";

  private static final String ERROR_PARAMETERS_NOT_ALLOWED_TEXT = "Parameter markers are not allowed";

  private static final String ERROR_COLUMNS_NOT_ALLOWED_TEXT = "Columns are not allowed";

  private static final String ERROR_BAD_PARAMETER_TEXT = "Parameter index out of range";

  private static final String ERROR_BAD_COLUMN_TEXT = "Column index out of range";

  private static final String ERROR_PARAMETERS_NOT_EQUAL_TEXT = "Bound parameter unequal to parameter markers";

  private static final String ERROR_COLUMNS_NOT_EQUAL_TEXT = "Bound columns unequal to expected columns";

  private static final String ERROR_NO_NULL_INDICATOR_TEXT = "No null indicator supplied";

  private static final String ERROR_NO_DATA_BUFFER_TEXT = "No data buffer supplied";

  private static final String ERROR_TYPE_NOT_SUPPORTED_TEXT = "Type not supported";

  private static final String ERROR_TYPE_MISMATCH_TEXT = "Type mismatch";

  private static final String ERROR_CONVERSION_UNKNOWN_TEXT = "Conversion unknown";

  private static final String ERROR_CONVERSION_NOT_SUPPORTED_TEXT = "Conversion not supported";

  private static final String ERROR_CONVERSION_FLOAT_TRUNCATION_TEXT = "Unsupported float truncation";

  private static final String ERROR_CONVERSION_INTEGER_TRUNCATION_TEXT = "Unsupported integer truncation";

  private static final String ERROR_CONVERSION_DECIMAL_TRUNCATION_TEXT = "Unsupported decimal truncation";

  private static final String ERROR_CONVERSION_TEXT_TRUNCATION_TEXT = "Unsupported string truncation";

  private static final String ERROR_BAD_URL_TEXT = "URL badly formed";

  // Property Values
  // ---------------

  public static final int JDBC_ATTR_SERVER_NAME = 20201;

  public static final int JDBC_ATTR_SERVER_VERSION_MAJOR = 20202;

  public static final int JDBC_ATTR_SERVER_VERSION_MINOR = 20203;

  public static final int JDBC_ATTR_PRODUCT_NAME = 20301;

  public static final int JDBC_ATTR_PRODUCT_VERSION_MAJOR = 20302;

  public static final int JDBC_ATTR_PRODUCT_VERSION_MINOR = 20303;

  // Methods
  // -------

  static
  {

    // Any SQLException raised in this block, whether from the checks below or from DriverManager,
    // is turned into an ExceptionInInitializerError so the class fails to load rather than
    // registering a driver without its native side.
    try
    {
      // Try to load the native library
      if (!bLoaded)
        try
        {
          // loadLibrary reports a missing or unloadable library with UnsatisfiedLinkError, which
          // is an Error and not an Exception, so both are caught. Failing here just moves on to
          // the next name.
          System.loadLibrary("sando");
          bLoaded = true;
        }
        catch (Exception | UnsatisfiedLinkError e)
        {
        }

      // If we did not get it, try to load a different version
      if (!bLoaded)
        try
        {
          // Second name tried only if the plain name failed; the first name that loads wins and
          // the later attempts are skipped.
          System.loadLibrary("sando.64");
          bLoaded = true;
        }
        catch (Exception | UnsatisfiedLinkError e)
        {
        };

      // If we did not get it, try to load a different version
      if (!bLoaded)
        try
        {
          // Last name tried; if this also fails, bLoaded stays false and loading is abandoned
          // below.
          System.loadLibrary("sando.32");
          bLoaded = true;
        }
        catch (Exception | UnsatisfiedLinkError e)
        {
        };

      // If we could not load any version
      if (!bLoaded)
        throw Exception("Could not find or load ODBC driver");

      // Initialze the native driver
      if (!JDBCEntry())
        throw Exception("Could not initialize");

      // Register this object with the JDBC driver manager
      DriverManager.registerDriver(new Driver());

    }
    catch (java.sql.SQLException e)
    {
      // Print an error, and fail the loading of the class
      e.printStackTrace();
      // After this, the JVM will not retry the initializer, so later uses of the class in the same
      // class loader fail too.
      throw new ExceptionInInitializerError(e);

    }

  }

  // Native Methods
  // --------------

  public native static boolean JDBCEntry();

  /**
   * Array parameters let the native code write values back to the caller, because Java passes
   * array references, so callers pass arrays of at least one element. JDBCEntry must return true
   * before any of these are used, which the static initializer enforces.
   */
  public native static int JDBCColumns(int dbc, String catalog, String schema, String table, String column, String error[]);

  public native static int JDBCColumnPrivileges(int dbc, String catalog, String schema, String table, String column, String error[]);

  public native static int JDBCForeignKeys(int dbc, String pk_catalog, String pk_schema, String pk_table, String fk_catalog, String fk_schema, String fk_table, String error[]);

  public native static int JDBCGetTypeInfo(int dbc, int data_type, String error[]);

  public native static int JDBCPrimaryKeys(int dbc, String catalog, String schema, String table, String error[]);

  public native static int JDBCProcedureColumns(int dbc, String catalog, String schema, String procedure, String column, String error[]);

  public native static int JDBCProcedures(int dbc, String catalog, String schema, String procedure, String error[]);

  public native static int JDBCSpecialColumns(int dbc, int identifier, String catalog, String schema, String table, int scope, int nullable, String error[]);

  public native static int JDBCStatistics(int dbc, String catalog, String schema, String table, int unique, int reserved, String error[]);

  public native static int JDBCTablePrivileges(int dbc, String catalog, String schema, String table, String error[]);

  public native static int JDBCTables(int dbc, String catalog, String schema, String table, String type, String error[]);

  public native static int JDBCDisconnect(int dbc);

  public native static int JDBCConnect(String connect, String message[]);

  public native static int JDBCCommit(int dbc, boolean commit);

  public native static int JDBCGetConnectionOptions(int dbc, boolean[] autocommit, int[] isolation, boolean[] read_only);

  public native static int JDBCNativeSql(int dbc, String sql, String native_sql[]);

  public native static int JDBCSetConnectionAutocommit(int dbc, boolean autocommit);

  public native static int JDBCSetConnectionIsolation(int dbc, int isolation);

  public native static int JDBCSetConnectionReadOnly(int dbc, boolean read_only);

  public native static String JDBCGetNumericFunctions(int dbc);

  public native static String JDBCGetSQLKeywords(int dbc);

  public native static String JDBCGetStringFunctions(int dbc);

  public native static String JDBCGetSystemFunctions(int dbc);

  public native static String JDBCGetTimeDateFunctions(int dbc);

  public native static int JDBCGetConnectAttrInteger(int dbc, int attr, int[] value);

  public native static int JDBCGetConnectAttrString(int dbc, int attr, String[] value);

  /**
   * CheckResult calls this with -1 in place of a connection or statement handle that is absent; a
   * null return is treated there as no error.
   */
  public native static String JDBCError(int dbc, int stmt);

  public native static int JDBCDropStmt(int dbc, int stmt);

  public native static int JDBCCancel(int dbc, int stmt);

  public native static int JDBCExecDirect(int dbc, String sql, boolean escape_processing, int max_length, int max_rows, int out_max_length[], int out_max_rows[], int out_row_count[], String error[]);

  public native static int JDBCExecute(int dbc, int stmt, int types[], int sql_types[], Object data[], int max_length, int max_rows, int out_max_length[], int out_max_rows[], int out_row_count[]);

  public native static int JDBCFetchScroll(int dbc, int stmt, int direction, int sizes[], Object data[]);

  public native static int JDBCGetColumnDescription(int dbc, int stmt, int column, int sql_type[], int display_size[], int length[], int precision[], int scale[], int nullable[], int updatable[], String name[],
      String type_name[]);

  public native static int JDBCGetData(int dbc, int stmt, int column, byte[] data, int length);

  public native static int JDBCGetIPDCount(int dbc, int stmt);

  public native static int JDBCGetIRDCount(int dbc, int stmt);

  public native static int JDBCPrepare(int dbc, String sql, boolean escape_processing, String error[]);

  // Public Members
  // --------------

  /**
   * Creates a connection to a Nucleus server using a URL. The format of the url
   * is [jdbc:[nucleus:]//][username[:password]@]DSN[/][?parameter=value[&parameter=value]]
   * Values given in the properties override those in the URL.
   */
  @Override
  public java.sql.Connection connect(String url, Properties props) throws SQLException
  {
    // ParseURL throws SQLException for a malformed URL or a bad value, so this propagates that
    // exception rather than returning null. The validated Properties, not the caller's, are handed
    // to the Connection constructor.
    return new Connection(ParseURL(url, props));
  }

  /**
   * Check to see if a URL is accepted by this driver.
   */
  @Override
  public boolean acceptsURL(String url) throws SQLException
  {
    // Only the URL is judged, since null Properties are passed; a URL missing values that
    // Properties could supply is still accepted. Any SQLException from parsing or from value
    // validation yields false.
    try
    {
      // Check that the URL is parsable
      ParseURL(url, null);

      return true;
    }
    catch (SQLException e)
    {
      return false;
    }

  }

  /**
   * Describes the ten recognised settings with their current values, taken from the parsed URL
   * merged with the given Properties. Reassigning props to the ParseURL result leaves the caller's
   * object unchanged, and a bad URL or value throws instead of returning a partial array.
   */
  @Override
  public java.sql.DriverPropertyInfo[] getPropertyInfo(String url, Properties props) throws SQLException
  {

    // Process the URl
    props = ParseURL(url, props);

    DriverPropertyInfo info[];
    // The array size matches the ten fixed indexes filled below; adding a setting means growing
    // this size and adding all three assignments.
    info = new DriverPropertyInfo[10];

    // UID and PWD take precedence over the generic JDBC names user and password when both are
    // present.
    String username = props.getProperty("UID");
    String password = props.getProperty("PWD");
    if (username == null)
      username = props.getProperty("user");
    if (password == null)
      password = props.getProperty("password");

    info[0] = new DriverPropertyInfo("DSN", props.getProperty("DSN"));
    info[1] = new DriverPropertyInfo("CONNECTION", props.getProperty("CONNECTION"));
    info[2] = new DriverPropertyInfo("CONNECTIONTYPE", props.getProperty("CONNECTIONTYPE"));
    info[3] = new DriverPropertyInfo("DATABASE", props.getProperty("DATABASE"));
    info[4] = new DriverPropertyInfo("HOST", props.getProperty("HOST"));
    info[5] = new DriverPropertyInfo("PORT", props.getProperty("PORT"));
    info[6] = new DriverPropertyInfo("UID", username);
    info[7] = new DriverPropertyInfo("PWD", password);
    info[8] = new DriverPropertyInfo("AUTOCOMMIT", props.getProperty("AUTOCOMMIT"));
    info[9] = new DriverPropertyInfo("AUTOREFRESH", props.getProperty("AUTOREFRESH"));

    // Only DSN is marked required, although ParseURL itself accepts a URL with no DSN.
    info[0].required = true;
    info[1].required = false;
    info[2].required = false;
    info[3].required = false;
    info[4].required = false;
    info[5].required = false;
    info[6].required = false;
    info[7].required = false;
    info[8].required = false;
    info[9].required = false;

    info[0].description = "Data Source Name";
    info[1].description = "Server connection name";
    info[2].description = "Server type: 'NUCLEUS2' or 'NUCLEUS3'";
    info[3].description = "Database name on server";
    info[4].description = "Server computer network name";
    info[5].description = "Network port on server computer";
    info[6].description = "Database username";
    info[7].description = "Database user password";
    info[8].description = "Turn on/off autocommit (YES/NO)";
    info[9].description = "Turn on/off automatic refresh of transaction (COMMIT/ROLLBACK)";

    // Finished
    return info;
  }

  @Override
  public int getMajorVersion()
  {
    return MAJORVERSION;
  }

  @Override
  public int getMinorVersion()
  {
    return MINORVERSION;
  }

  @Override
  public boolean jdbcCompliant()
  {
    return true;
  }

  /**
   * Callers asking for a logger get SQLFeatureNotSupportedException, which the JDBC interface
   * allows for drivers without java.util.logging support.
   */
  @Override
  public Logger getParentLogger() throws SQLFeatureNotSupportedException
  {
    throw new SQLFeatureNotSupportedException();
  }

  // Parse the URL
  private Properties ParseURL(String url, Properties props) throws SQLException
  {

    // Define variables
    String dsn, connect, connection_type, sql_database, host, port, username, password, autocommit, autoUOW;
    // All ten values start as null so that any setting not found in either the URL or Properties
    // is left out of the returned Properties. Accepted shapes are an optional jdbc:[nucleus:]//
    // prefix, then [user[:password]@]DSN[/], then ?name=value pairs joined by &.
    dsn = connect = connection_type = sql_database = host = port = username = password = autocommit = autoUOW = null;

    // A null URL skips tokenizing entirely, so every value comes from props alone.
    if (url != null)
    {

      // Create the tokenizer and parse the string
      StringTokenizer token = new StringTokenizer(url, ":/=&?[]@", true);

      String current_token;

      // Check that this is the jdbc driver
      try
      {
        if ((current_token = token.nextToken()).compareTo("jdbc") == 0)
        {
          if (token.nextToken().compareTo(":") != 0)
            throw new Exception();

          current_token = token.nextToken();
          if (current_token.compareTo("nucleus") == 0)
          {
            if (token.nextToken().compareTo(":") != 0)
              throw new Exception();
            current_token = token.nextToken();
          }

          // Two separate slash tokens are required; "jdbc:/SALES" fails here.
          if (current_token.compareTo("/") != 0)
            throw new Exception();

          if (token.nextToken().compareTo("/") != 0)
            throw new Exception();

          current_token = token.nextToken();
        }
      }
      catch (Exception e)
      {
        // A URL that ends inside the prefix makes nextToken throw NoSuchElementException, which
        // lands here as well as the explicit throws.
        throw Exception("URL badly formed: error in protocol section");
      }

      // Handle an empty string
      if (current_token.compareTo("?") == 0)
      {

      }
      else
      {

        // For a URL starting with "?", the DSN section is skipped and everything comes from the
        // parameters.
        try
        {
          // The first token is the DSN
          dsn = current_token;

          // Attempt to get the next token
          try
          {
            current_token = token.nextToken();
          }
          catch (NoSuchElementException e)
          {
            // A null current_token from here on means the URL ended, which is a valid end at any
            // point after the DSN.
            current_token = null;
          }

          // If there are more tokens
          if (current_token != null)
          {

            // Check for a user name-password pair
            if (current_token.compareTo(":") == 0 || current_token.compareTo("@") == 0)
            {
              // A following ":" or "@" shows that the first word was the user name, not the DSN.
              // Tracing "bob:pw@SALES": bob becomes the user, pw the password and SALES the DSN.
              username = dsn;
              dsn = null;
            }

            if (current_token.compareTo(":") == 0)
            {
              current_token = token.nextToken();
              if (current_token.compareTo("@") != 0)
              {
                // The password is optional, so "bob:@SALES" sets only the user name.
                password = current_token;
                current_token = token.nextToken();
              }
            }

            if (current_token.compareTo("@") == 0)
            {
              // A URL ending right after "@" throws NoSuchElementException here, which the catch
              // below reports as a DSN error.
              dsn = token.nextToken();

              try
              {
                current_token = token.nextToken();
              }
              catch (NoSuchElementException e)
              {
                current_token = null;
              }

            }

          }

          // One trailing slash after the DSN is allowed and skipped.
          if (current_token == null)
          {
          }
          else if (current_token.compareTo("/") == 0)
          {

            // Get the next token
            try
            {
              current_token = token.nextToken();
            }
            catch (NoSuchElementException e)
            {
              current_token = null;
            }

          }

        }
        catch (Exception e)
        {
          // Runs for any token that runs out unexpectedly in the user, password and DSN part.
          throw Exception("URL badly formed: error in DSN section");
        }
      }

      // Parsed a DSN, let's parse some additional parameters if delimited with a
      // question mark
      try
      {
        // After the DSN only the end of the URL or a "?" may follow; anything else, such as
        // "SALES:x" with no "@", is rejected here.
        if (current_token == null || current_token.compareTo("?") == 0)
        {
        }
        else
        {
          throw new Exception();
        }

        try
        {
          current_token = token.nextToken();
        }
        catch (NoSuchElementException e)
        {
          current_token = null;
        }
        String parm, value;
        // Each pass reads name, "=", then value, and leaves current_token on the token after the
        // pair, which must be "&" or the end.
        while (current_token != null)
        {

          // Get the parameter
          parm = current_token;

          // Check for the assignment
          if (token.nextToken().compareTo("=") != 0)
          {
            // The outer catch replaces this message, so callers see the parameter section error
            // for a missing "=".
            throw Exception("URL badly formed: 5");
          }

          // Get the value
          try
          {
            current_token = token.nextToken();
          }
          catch (NoSuchElementException e)
          {
            current_token = null;
          }
          // An empty value, as in "A=&B=1", gives null, and that parameter is ignored without
          // reading another token, because current_token already holds the separator.
          if (current_token == null || current_token.compareTo("&") == 0)
            value = null;
          else
            value = current_token;

          // Check the parameter type
          if (value != null)
          {

            // Names match without regard to case, and unknown names are silently ignored. A name
            // given twice keeps its last value, and AUTOUOW and AUTOREFRESH write the same
            // variable, so whichever comes later wins.
            if (parm.compareToIgnoreCase("DSN") == 0)
              dsn = value;
            else if (parm.compareToIgnoreCase("CONNECTION") == 0)
              connect = value;
            else if (parm.compareToIgnoreCase("CONNECTIONTYPE") == 0)
              connection_type = value;
            else if (parm.compareToIgnoreCase("DATABASE") == 0)
              sql_database = value;
            else if (parm.compareToIgnoreCase("HOST") == 0)
              host = value;
            else if (parm.compareToIgnoreCase("PORT") == 0)
              port = value;
            else if (parm.compareToIgnoreCase("UID") == 0)
              username = value;
            else if (parm.compareToIgnoreCase("PWD") == 0)
              password = value;
            else if (parm.compareToIgnoreCase("AUTOCOMMIT") == 0)
              autocommit = value;
            else if (parm.compareToIgnoreCase("AUTOUOW") == 0)
              autoUOW = value;
            else if (parm.compareToIgnoreCase("AUTOREFRESH") == 0)
              autoUOW = value;

            // Lets get the separator
            try
            {
              // The separator is read here only for a non-empty value; for an empty one it was
              // already read as the value token.
              current_token = token.nextToken();
            }
            catch (NoSuchElementException e)
            {
              current_token = null;
            }

          }

          // Check the parameter seperator
          if (current_token == null)
          {
          }
          else if (current_token.compareTo("&") != 0)
          {
            // A value followed by anything but "&", as in "A=1=2", fails here; the outer catch
            // replaces the message as well.
            throw new SQLException("URL badly formed: 6");
          }
          else
          {

            // Get the next parameter/value pair
            try
            {
              current_token = token.nextToken();
            }
            catch (NoSuchElementException e)
            {
              current_token = null;
            }

          }

        }

      }
      catch (Exception e)
      {
        // Every failure in the parameter section, including NoSuchElementException from a trailing
        // name with no "=", ends with this one message.
        throw Exception("URL badly formed: parameter section");
      }

    }

    String sDSN, sConnection, sDatabase, sHost, sPort, sUserName, sPassword, sAutoCommit, sAutoUOW, sConnectionType;
    sDSN = sConnection = sConnectionType = sDatabase = sHost = sPort = sUserName = sPassword = sAutoCommit = sAutoUOW = null;

    // Now check for any specifically set properties
    if (props != null)
    {
      // Any non-null property replaces the URL value, so Properties override the URL. UID beats
      // user, PWD beats password and AUTOREFRESH beats AUTOUOW when both keys of a pair are
      // present.
      sDSN = props.getProperty("DSN");
      sConnection = props.getProperty("CONNECTION");
      sConnectionType = props.getProperty("CONNECTIONTYPE");
      sDatabase = props.getProperty("DATABASE");
      sHost = props.getProperty("HOST");
      sPort = props.getProperty("PORT");
      sUserName = props.getProperty("UID");
      sPassword = props.getProperty("PWD");
      sAutoCommit = props.getProperty("AUTOCOMMIT");
      sAutoUOW = props.getProperty("AUTOREFRESH");
      if (sUserName == null)
        sUserName = props.getProperty("user");
      if (sPassword == null)
        sPassword = props.getProperty("password");
      if (sAutoUOW == null)
        sAutoUOW = props.getProperty("AUTOUOW");
    }

    // Choose the parameter
    if (sDSN != null)
      dsn = sDSN;
    if (sConnection != null)
      connect = sConnection;
    if (sConnectionType != null)
      connection_type = sConnectionType;
    if (sDatabase != null)
      sql_database = sDatabase;
    if (sHost != null)
      host = sHost;
    if (sPort != null)
      port = sPort;
    if (sUserName != null)
      username = sUserName;
    if (sPassword != null)
      password = sPassword;
    if (sAutoCommit != null)
      autocommit = sAutoCommit;
    if (sAutoUOW != null)
      autoUOW = sAutoUOW;

    // Check to make sure all the pieces exist
    if (!ValidIdentifier(dsn))
      throw new SQLException("Bad DSN value");
    // A null or empty value passes validation, so settings that were never given are not rejected
    // here; the checks only reject values that were supplied but badly formed.
    if (!ValidIdentifier(connect))
      throw new SQLException("Bad CONNECTION value");
    if (!ValidIdentifier(sql_database))
      throw new SQLException("Bad DATABASE value");
    if (!ValidIdentifier(host) && !ValidNumber(host.replace(".", ""))) // a numeric IP address names a host too
      throw new SQLException("Bad HOST value");
    // Only digits are checked, so the port must be written without sign or spaces. The password is
    // never validated, so any characters are allowed in it.
    if (!ValidNumber(port))
      throw new SQLException("Bad PORT value");
    if (!ValidIdentifier(username))
      throw new SQLException("Bad UID value");

    if (connection_type != null)
    {
      // The comparison ignores case and the value keeps the caller's spelling in the result, so
      // "nucleus2" stays lower case.
      if (connection_type.compareToIgnoreCase("Nucleus2") != 0 && connection_type.compareToIgnoreCase("Nucleus3") != 0)
      {
        throw Exception("Bad CONNECTIONTYPE value");
      }
    }
    else
    {
      // A missing type defaults to Nucleus3, so the returned Properties always carry
      // CONNECTIONTYPE.
      connection_type = "Nucleus3";
    }
    // Accepts YES, TRUE, 1, NO, FALSE or 0 in any case and passes the text on unchanged, so later
    // code must still interpret these spellings.
    if (autocommit != null && autocommit.compareToIgnoreCase("YES") != 0 && autocommit.compareToIgnoreCase("TRUE") != 0 && autocommit.compareToIgnoreCase("1") != 0
        && autocommit.compareToIgnoreCase("NO") != 0 && autocommit.compareToIgnoreCase("FALSE") != 0 && autocommit.compareToIgnoreCase("0") != 0)
    {
      throw Exception("Bad AUTOCOMMIT value");
    }
    // AUTOREFRESH accepts 0, COMMIT, 1, ROLLBACK or 2, in any case, and is stored under
    // AUTOREFRESH whichever of the two names supplied it.
    if (autoUOW != null && autoUOW.compareToIgnoreCase("0") != 0 && autoUOW.compareToIgnoreCase("COMMIT") != 0 && autoUOW.compareToIgnoreCase("1") != 0 && autoUOW.compareToIgnoreCase("ROLLBACK") != 0
        && autoUOW.compareToIgnoreCase("2") != 0)
    {
      throw Exception("Bad AUTOREFRESH value");
    }

    // A fresh object is returned, so the caller's Properties are never modified and their
    // unrecognised keys are not carried over.
    Properties connectProps = new Properties();

    // Setup the connection
    if (dsn != null)
      connectProps.put("DSN", dsn);
    if (connect != null)
      connectProps.put("CONNECTION", connect);
    if (connection_type != null)
      connectProps.put("CONNECTIONTYPE", connection_type);
    if (sql_database != null)
      connectProps.put("DATABASE", sql_database);
    if (host != null)
      connectProps.put("HOST", host);
    if (port != null)
      connectProps.put("PORT", port);
    if (username != null)
      connectProps.put("UID", username);
    if (password != null)
      connectProps.put("PWD", password);
    if (autocommit != null)
      connectProps.put("AUTOCOMMIT", autocommit);
    if (autoUOW != null)
      connectProps.put("AUTOREFRESH", autoUOW);

    return connectProps;
  }

  public String getDriverName()
  {
    return DRIVERNAME;
  }

  public String getDriverVersion()
  {
    return Integer.toString(MAJORVERSION).concat(".").concat(Integer.toString(MINORVERSION));
  }

  /**
   * Accepts null and empty strings. Otherwise the first character must be a letter and each later
   * one a letter, a digit or one of the punctuation marks listed below; spaces, quotes, "/", ":",
   * "@" and "=" all fail. For example "my_db.1" passes and "1db" fails.
   */
  private boolean ValidIdentifier(String name)
  {

    // Translate the string to an array
    if (name == null)
      return true;

    int l = name.length();
    if (l <= 0)
      return true;

    char[] c = new char[l];

    // Translate the string to an array
    try
    {
      name.getChars(0, l, c, 0);
    }
    catch (Exception e)
    {
      return false;
    }

    // Check the first character
    if (!Character.isLetter(c[0]))
      return false;

    // Check the other characters
    for (int i = 1; i < l; i++)
    {
      // Character.isLetterOrDigit accepts Unicode letters and digits, not only ASCII.
      if (!(Character.isLetterOrDigit(c[i])))
      {
        switch (c[i])
        {
          case '-':
          case '_':
          case '!':
          case '#':
          case '$':
          case '%':
          case '*':
          case '(':
          case ')':
          case '+':
          case ',':
          case '.':
          case '|':
          case '<':
          case '>':
          case '~':
          case '{':
          case '}':
          case '^':
            break;
          default:
            return false;
        }
      }
    }

    return true;
  }

  /**
   * Null and empty strings pass; otherwise each character must satisfy Character.isDigit, which
   * also accepts non-ASCII Unicode digits. For example "7000" passes and "-1" fails.
   */
  private boolean ValidNumber(String name)
  {

    // Translate the string to an array
    if (name == null)
      return true;

    int l = name.length();
    if (l <= 0)
      return true;

    char[] c = new char[l];

    // Translate the string to an array
    try
    {
      name.getChars(0, l, c, 0);
    }
    catch (Exception e)
    {
      return false;
    }

    // Check all the values
    for (int i = 0; i < l; i++)
      if (!Character.isDigit(c[i]))
        return false;

    // Looks good
    return true;
  }

  /**
   * A null statement is passed on as handle -1, so the error lookup then covers only the
   * connection.
   */
  public static int CheckResult(Connection con, Statement sta, int result) throws SQLException
  {
    return CheckResult(con, sta == null ? -1 : sta.getSTMT(), result);
  }

  /**
   * Returns 0 for any non-negative result, so positive values are not passed through.
   * ERROR_NO_DATA is returned rather than thrown so callers can treat it as an end of data. Every
   * other negative code throws SQLException.
   */
  public static int CheckResult(Connection con, int sta, int result) throws SQLException
  {

    if (result >= 0)
      return 0;

    if (result == ERROR_NO_DATA)
      return ERROR_NO_DATA;

    if (result == ERROR_GENERAL)
    {
      // A null connection sends handle -1. The native text is used as the whole message, without
      // the code appended.
      String err = JDBCError(con == null ? -1 : con.getDBC(), sta);
      // No pending native error text counts as success, so a general error with no message is
      // swallowed and 0 is returned.
      if (err == null)
        return 0;
      else
        throw Exception(err);
    }

    // Any negative code other than the two above, including codes without a text, throws; an
    // unknown code ends up with the generic fallback message.
    throw Exception(result);
  }

  public static SQLException Exception(int err)
  {
    return Exception(err, null);
  }

  public static SQLException Exception(int err, String err_text)
  {
    return Exception(err, err_text, null);
  }

  /**
   * Builds the message as text [ (detail)]: code. For example Exception(-10303, null, "col 5")
   * gives "Parameter index out of range (col 5): -10303". A non-null err_text replaces the
   * looked-up text but still gets the detail and the code appended.
   */
  public static SQLException Exception(int err, String err_text, String text)
  {

    String er, e;

    e = null;

    if (err_text == null)
    {
      // Codes with no case leave e null, so the detail and the code are dropped and the generic
      // message from Exception(String) is used instead.
      switch (err)
      {
        case ERROR_GENERAL:
          e = ERROR_GENERAL_TEXT;
          break;
        case ERROR_INVALID_HANDLE:
          e = ERROR_INVALID_HANDLE_TEXT;
          break;
        case ERROR_NO_DATA:
          e = ERROR_NO_DATA_TEXT;
          break;

        case ERROR_LIBRARY:
          e = ERROR_LIBRARY_TEXT;
          break;

        case ERROR_MEMORY:
          e = ERROR_MEMORY_TEXT;
          break;

        case ERROR_FUNCTION_NOT_IMPLEMENTED:
          e = ERROR_FUNCTION_NOT_IMPLEMENTED_TEXT;
          break;

        case ERROR_OPTION_NOT_IMPLEMENTED:
          e = ERROR_OPTION_NOT_IMPLEMENTED_TEXT;
          break;

        case ERROR_INVALID_PARAMETER:
          e = ERROR_INVALID_PARAMETER_TEXT;
          break;

            // Database Errors
            // ---------------

        case ERROR_TOO_MANY_USERS:
          e = ERROR_TOO_MANY_USERS_TEXT;
          break;

        case ERROR_TOO_MANY_QUERIES:
          e = ERROR_TOO_MANY_QUERIES_TEXT;
          break;

        case ERROR_BAD_USER:
          e = ERROR_BAD_USER_TEXT;
          break;

        case ERROR_BAD_QUERY:
          e = ERROR_BAD_QUERY_TEXT;
          break;

        case ERROR_INSUFFICIENT_PRIVILEGES:
          e = ERROR_INSUFFICIENT_PRIVILEGES_TEXT;
          break;

        case ERROR_DATABASE_NOT_OPENED:
          e = ERROR_DATABASE_NOT_OPENED_TEXT;
          break;

        case ERROR_DATABASE_IS_NOT_UPDATABLE:
          e = ERROR_DATABASE_IS_NOT_UPDATABLE_TEXT;
          break;

        case ERROR_DATABASE_IS_LOCKED:
          e = ERROR_DATABASE_IS_LOCKED_TEXT;
          break;

        case ERROR_REMOTE_CONNECTION_LOST:
          e = ERROR_REMOTE_CONNECTION_LOST_TEXT;
          break;

        case ERROR_CONNECTION_NOT_OPENED:
          e = ERROR_CONNECTION_NOT_OPENED_TEXT;
          break;

        case ERROR_STATEMENT_NOT_PREPARED:
          e = ERROR_STATEMENT_NOT_PREPARED_TEXT;
          break;

        case ERROR_CURSOR_NOT_OPENED:
          e = ERROR_CURSOR_NOT_OPENED_TEXT;
          break;

        case ERROR_STATEMENT_CANCELLED:
          e = ERROR_STATEMENT_CANCELLED_TEXT;
          break;

        case ERROR_SHUTDOWN_IN_PROGRESS:
          e = ERROR_SHUTDOWN_IN_PROGRESS_TEXT;
          break;

          // Communication Errors
          // --------------------

        case ERROR_BAD_PROTOCOL:
          e = ERROR_BAD_PROTOCOL_TEXT;
          break;

        case ERROR_BAD_CONNECTION_INFORMATION:
          e = ERROR_BAD_CONNECTION_INFORMATION_TEXT;
          break;

        case ERROR_COULD_NOT_REACH_CONNECTION:
          e = ERROR_COULD_NOT_REACH_CONNECTION_TEXT;
          break;

        case ERROR_SERVER_REFUSED_CONNECTION:
          e = ERROR_SERVER_REFUSED_CONNECTION_TEXT;
          break;

        case ERROR_SERVER_REFUSED_CANCEL:
          e = ERROR_SERVER_REFUSED_CANCEL_TEXT;
          break;

        case ERROR_COMMUNICATION_BUFFER_TOO_BIG:
          e = ERROR_COMMUNICATION_BUFFER_TOO_BIG_TEXT;
          break;

        case ERROR_COMMUNICATION_MEDIA:
          e = ERROR_COMMUNICATION_MEDIA_TEXT;
          break;

        case ERROR_COMMUNICATION_VERSION:
          e = ERROR_COMMUNICATION_VERSION_TEXT;
          break;

          // SQL Errors
          // ----------

        case ERROR_BAD_SQL:
          e = ERROR_BAD_SQL_TEXT;
          break;

        case ERROR_PARAMETERS_NOT_ALLOWED:
          e = ERROR_PARAMETERS_NOT_ALLOWED_TEXT;
          break;

        case ERROR_COLUMNS_NOT_ALLOWED:
          e = ERROR_COLUMNS_NOT_ALLOWED_TEXT;
          break;

        case ERROR_BAD_PARAMETER:
          e = ERROR_BAD_PARAMETER_TEXT;
          break;

        case ERROR_BAD_COLUMN:
          e = ERROR_BAD_COLUMN_TEXT;
          break;

        case ERROR_PARAMETERS_NOT_EQUAL:
          e = ERROR_PARAMETERS_NOT_EQUAL_TEXT;
          break;

        case ERROR_COLUMNS_NOT_EQUAL:
          e = ERROR_COLUMNS_NOT_EQUAL_TEXT;
          break;

        case ERROR_NO_NULL_INDICATOR:
          e = ERROR_NO_NULL_INDICATOR_TEXT;
          break;

        case ERROR_NO_DATA_BUFFER:
          e = ERROR_NO_DATA_BUFFER_TEXT;
          break;

          // Type Errors
          // -----------

        case ERROR_TYPE_NOT_SUPPORTED:
          e = ERROR_TYPE_NOT_SUPPORTED_TEXT;
          break;

        case ERROR_TYPE_MISMATCH:
          e = ERROR_TYPE_MISMATCH_TEXT;
          break;

        case ERROR_CONVERSION_UNKNOWN:
          e = ERROR_CONVERSION_UNKNOWN_TEXT;
          break;

        case ERROR_CONVERSION_NOT_SUPPORTED:
          e = ERROR_CONVERSION_NOT_SUPPORTED_TEXT;
          break;

        case ERROR_CONVERSION_FLOAT_TRUNCATION:
          e = ERROR_CONVERSION_FLOAT_TRUNCATION_TEXT;
          break;

        case ERROR_CONVERSION_INTEGER_TRUNCATION:
          e = ERROR_CONVERSION_INTEGER_TRUNCATION_TEXT;
          break;

        case ERROR_CONVERSION_DECIMAL_TRUNCATION:
          e = ERROR_CONVERSION_DECIMAL_TRUNCATION_TEXT;
          break;

        case ERROR_CONVERSION_TEXT_TRUNCATION:
          e = ERROR_CONVERSION_TEXT_TRUNCATION_TEXT;
          break;

      }
    }
    else
      e = err_text;

    er = null;

    if (e != null)
    {

      er = e;

      if (text != null)
      {
        // The detail is added only when a base text exists; with e null it is discarded.
        er += " (".concat(text).concat(")");
      }

      er += ": ".concat(Integer.toString(err));
    }

    // The exception is returned, not thrown, so callers must write throw Exception(...)
    // themselves, as the rest of this class does.
    return Exception(er);
  }

  public static SQLException Exception(String err)
  {

    // A null message is replaced by a fixed generic text so a SQLException never carries a null
    // message from this path.
    if (err == null)
      err = "JDCB driver generated an unknown exception";

    return new SQLException(err);
  }

}
