package nucleus;

import java.sql.RowIdLifetime;
import java.sql.SQLException;
import java.util.regex.Pattern;

/**
 * JDBC metadata for one Connection, answered in two ways. The capability methods return fixed
 * values and never touch the database. The attribute, keyword and catalog methods call the native
 * ODBC layer with the connection's handle. After Close the database methods throw, while the fixed
 * answers keep working.
 */
public class DatabaseMetaData implements java.sql.DatabaseMetaData 
    {
    /**
     * Null once Close has run. GetDBC turns that state into an exception.
     */
    private Connection connection; // parent connection

    /**
     * These values are passed unchanged to the native ODBC catalog calls and must equal the ODBC
     * constants of the same names. Several share the value 0 (SQL_ALL_TYPES, SQL_INDEX_UNIQUE,
     * SQL_QUICK, SQL_NO_NULLS, SQL_SCOPE_CURROW). Each is therefore meaningful only in the
     * argument slot of its own function.
     */
    private static final int SQL_ALL_TYPES = 0; // SQLGetTypeInfo: all data types
    private static final int SQL_INDEX_UNIQUE = 0; // SQLStatistics: unique indexes only
    private static final int SQL_INDEX_ALL = 1; // SQLStatistics: all indexes
    private static final int SQL_QUICK = 0; // SQLStatistics: cardinality and pages if readily available
    private static final int SQL_ENSURE = 1; // SQLStatistics: cardinality and pages computed unconditionally
    private static final int SQL_BEST_ROWID = 1; // SQLSpecialColumns: columns that identify a row
    private static final int SQL_ROWVER = 2; // SQLSpecialColumns: columns updated on any row update
    private static final int SQL_NO_NULLS = 0; // SQLSpecialColumns: exclude nullable columns
    private static final int SQL_NULLABLE = 1; // SQLSpecialColumns: include nullable columns
    /**
     * The current-row scope is used only by getVersionColumns. getBestRowIdentifier passes the
     * caller's scope instead.
     */
    private static final int SQL_SCOPE_CURROW = 0; // SQLSpecialColumns: row identifier valid while on the row

// -------------------------------------------- //
// -- The Following Method Are Driver Private -- //
// -------------------------------------------- //
    /**
     * Get ODBC connection handle
     * @return the connection handle
     * @throws SQLException if the metadata object is already closed
     */
    private int GetDBC() throws SQLException
        {
        // Close sets connection to null, so this is the single test for a closed metadata object.
        // Every method that reaches the database calls GetDBC before its native call, either
        // directly or as an argument to that call.
        if (connection == null)
            throw Driver.Exception(Driver.ERROR_CONNECTION_NOT_OPENED);
        return connection.getDBC(); // get ODBC connection handle
        }
    /**
     * Turn the native result of a catalog function into a catalog result set
     * @param result the statement handle holding the catalog result, or a negative error code
     * @param error the error message from the database (error[0]) when result is ERROR_GENERAL
     * @param catalog the catalog function code (see ResultSetMetaData)
     * @return the catalog result set
     * @throws SQLException if the catalog function failed
     */
    private ResultSet GetResultSet(int result, String[] error, int catalog) throws SQLException
        {
        // Tested before CheckResult, so the text the database put in error[0] becomes the
        // exception message. error is a one-element out array filled by the native call, and
        // error[0] is read only for this code.
        if (result == Driver.ERROR_GENERAL)
            throw new SQLException(error[0]);
        Driver.CheckResult(connection, null, result);
        // A negative result that gets past CheckResult still carries no statement handle. It is
        // thrown here so that a ResultSet is never built on an invalid handle. Every non-negative
        // result is a handle.
        if (result < 0)
            throw Driver.Exception(result); // no handle came back (e.g. ERROR_NO_DATA)
        // The result set gets the parent connection and no Statement. The catalog code tells it
        // which column layout to report.
        return new ResultSet(connection, null, result, catalog);
        }
    /**
     * Turn a search pattern into a regular expression
     * @param pattern the pattern: % any characters, _ any one character, the search string escape \ takes the next literally
     * @return the regular expression matching the same names
     */
    private static String PatternRegex(String pattern)
        {
        // Every character that is not a wildcard is wrapped with Pattern.quote. This means regex
        // metacharacters in a name, such as . $ ( or +, match only themselves and can never make
        // the compiled pattern invalid.
        StringBuilder regex = new StringBuilder();
        for (int i = 0; i < pattern.length(); i++)
            {
            char c = pattern.charAt(i);
            // A backslash takes the next character literally only when one follows. A trailing
            // backslash falls through to the last branch and is matched as itself. The ++i
            // consumes the escaped character so the loop does not read it a second time. Example:
            // pattern A\_B% gives \QA\E\Q_\E\QB\E.*, which matches A_B and A_BC but not AXB.
            if (c == '\\' && i + 1 < pattern.length())
                regex.append(Pattern.quote(String.valueOf(pattern.charAt(++i)))); // escaped: taken literally
            else if (c == '%' || c == '_')
                regex.append(c == '%' ? ".*" : ".");
            else
                regex.append(Pattern.quote(String.valueOf(c)));
            }
        return regex.toString();
        }
    /**
     * Create database metadata for a connection
     * @param connection the parent connection
     */
    public DatabaseMetaData(Connection connection)
        {
        // There is no null check here. A null connection yields an object that behaves as if it
        // were already closed.
        this.connection = connection; // save connection
        } // DatabaseMetaData(Connection connection)

    /**
     * Release the reference to the parent connection
     */
    public void Close()
        {
        // Only drops the reference; the parent connection is not closed here, and calling this
        // twice is harmless. Afterwards every method that calls GetDBC throws
        // ERROR_CONNECTION_NOT_OPENED, while the fixed capability answers and the driver name and
        // version still return.
        connection = null;
        } // Close()

// -------------------------------------------------- //
// -- The Following Method Are Implemented To Spec -- //
// -------------------------------------------------- //
    /**
     * Get the connection that produced this metadata object
     * @return the connection
     * @throws SQLException if the metadata object is already closed
     */
    @Override
    public java.sql.Connection getConnection() throws SQLException
        {
        GetDBC(); // fails when closed
        return connection;
        } // getConnection()

    /**
     * Get the URL of the connection
     * @return the connection URL
     * @throws SQLException if the metadata object is already closed
     */
    @Override
    public String getURL() throws SQLException
        {
        GetDBC(); // fails when closed
        return connection.GetURL();
        } // getURL()

    /**
     * Get the user name as known to the database
     * @return the user name
     * @throws SQLException if the metadata object is already closed
     */
    @Override
    public String getUserName() throws SQLException
        {
        GetDBC(); // fails when closed
        return connection.GetUserName();
        } // getUserName()

    /**
     * Check if the connection is in read-only mode
     * @return TRUE if the connection is read-only, FALSE otherwise
     * @throws SQLException if the metadata object is already closed
     */
    @Override
    public boolean isReadOnly() throws SQLException
        {
        GetDBC(); // fails when closed
        return connection.isReadOnly();
        } // isReadOnly()

    /**
     * Get the name of the database product
     * @return the database product name
     * @throws SQLException if the metadata object is closed or the database reports an error
     */
    @Override
    public String getDatabaseProductName() throws SQLException
        {
        String[] value = new String[1]; // the attribute value
        // Java evaluates arguments left to right, so GetDBC throws for a closed object before the
        // native call or CheckResult can run. value is a one-element out array, and value[0] is
        // read only after CheckResult has accepted the code returned by the native call.
        Driver.CheckResult(connection, null, Driver.JDBCGetConnectAttrString(GetDBC(), Driver.JDBC_ATTR_PRODUCT_NAME, value));
        return value[0];
        } // getDatabaseProductName()

    /**
     * Get the version of the database product
     * @return the database product version as major.minor
     * @throws SQLException if the metadata object is closed or the database reports an error
     */
    @Override
    public String getDatabaseProductVersion() throws SQLException
        {
        // These are two separate attribute reads, each with its own closed check. Major 11 and
        // minor 2 give "11.2". The minor number is not padded, so minors 5 and 50 give "11.5" and
        // "11.50".
        return Integer.toString(getDatabaseMajorVersion()).concat(".").concat(Integer.toString(getDatabaseMinorVersion()));
        } // getDatabaseProductVersion()

    /**
     * Get the major version number of the database product
     * @return the major version number
     * @throws SQLException if the metadata object is closed or the database reports an error
     */
    @Override
    public int getDatabaseMajorVersion() throws SQLException
        {
        int[] value = new int[1]; // the attribute value
        // Same out-array pattern as getDatabaseProductName. value[0] starts at 0 and is returned
        // only after CheckResult accepts the result.
        Driver.CheckResult(connection, null, Driver.JDBCGetConnectAttrInteger(GetDBC(), Driver.JDBC_ATTR_PRODUCT_VERSION_MAJOR, value));
        return value[0];
        } // getDatabaseMajorVersion()

    /**
     * Get the minor version number of the database product
     * @return the minor version number
     * @throws SQLException if the metadata object is closed or the database reports an error
     */
    @Override
    public int getDatabaseMinorVersion() throws SQLException
        {
        int[] value = new int[1]; // the attribute value
        // Same as getDatabaseMajorVersion, but reads the minor number attribute.
        Driver.CheckResult(connection, null, Driver.JDBCGetConnectAttrInteger(GetDBC(), Driver.JDBC_ATTR_PRODUCT_VERSION_MINOR, value));
        return value[0];
        } // getDatabaseMinorVersion()

    /**
     * Get the name of this JDBC driver
     * @return the driver name
     */
    @Override
    public String getDriverName() throws SQLException
        {
        return Driver.DRIVERNAME;
        } // getDriverName()

    /**
     * Get the version of this JDBC driver
     * @return the driver version as major.minor
     */
    @Override
    public String getDriverVersion() throws SQLException
        {
        // Same major.minor form as getDatabaseProductVersion, but built from driver constants. It
        // keeps working after Close because it never touches the connection.
        return Integer.toString(Driver.MAJORVERSION).concat(".").concat(Integer.toString(Driver.MINORVERSION));
        } // getDriverVersion()

    /**
     * Get the major version number of this JDBC driver
     * @return the driver major version
     */
    @Override
    public int getDriverMajorVersion()
        {
        return Driver.MAJORVERSION;
        } // getDriverMajorVersion()

    /**
     * Get the minor version number of this JDBC driver
     * @return the driver minor version
     */
    @Override
    public int getDriverMinorVersion()
        {
        return Driver.MINORVERSION;
        } // getDriverMinorVersion()

    /**
     * Get the major JDBC version number of this driver (JDBC 4.1: the interface members it implements)
     * @return always 4
     */
    @Override
    public int getJDBCMajorVersion() throws SQLException
        {
        // Fixed at JDBC 4.1, separate from the driver's own MAJORVERSION and MINORVERSION. Raising
        // it means claiming the members of a newer JDBC interface.
        return 4;
        } // getJDBCMajorVersion()

    /**
     * Get the minor JDBC version number of this driver (JDBC 4.1: the interface members it implements)
     * @return always 1
     */
    @Override
    public int getJDBCMinorVersion() throws SQLException
        {
        return 1;
        } // getJDBCMinorVersion()

    /**
     * Get the database's SQL keywords
     * @return the keywords, comma-separated
     * @throws SQLException if the metadata object is closed or the database reports an error
     */
    @Override
    public String getSQLKeywords() throws SQLException
        {
        return Driver.JDBCGetSQLKeywords(GetDBC());
        } // getSQLKeywords()

    /**
     * Get the math functions available with this database
     * @return the Open Group CLI function names, comma-separated
     * @throws SQLException if the metadata object is closed or the database reports an error
     */
    @Override
    public String getNumericFunctions() throws SQLException
        {
        return Driver.JDBCGetNumericFunctions(GetDBC());
        } // getNumericFunctions()

    /**
     * Get the string functions available with this database
     * @return the Open Group CLI function names, comma-separated
     * @throws SQLException if the metadata object is closed or the database reports an error
     */
    @Override
    public String getStringFunctions() throws SQLException
        {
        return Driver.JDBCGetStringFunctions(GetDBC());
        } // getStringFunctions()

    /**
     * Get the system functions available with this database
     * @return the Open Group CLI function names, comma-separated
     * @throws SQLException if the metadata object is closed or the database reports an error
     */
    @Override
    public String getSystemFunctions() throws SQLException
        {
        return Driver.JDBCGetSystemFunctions(GetDBC());
        } // getSystemFunctions()

    /**
     * Get the time and date functions available with this database
     * @return the Open Group CLI function names, comma-separated
     * @throws SQLException if the metadata object is closed or the database reports an error
     */
    @Override
    public String getTimeDateFunctions() throws SQLException
        {
        return Driver.JDBCGetTimeDateFunctions(GetDBC());
        } // getTimeDateFunctions()

    /**
     * Check if this instance implements a specified interface
     * @param iface the interface descriptor
     * @return TRUE if this instance implements it
     * @throws SQLException never
     */
    @Override
    public boolean isWrapperFor(Class<?> iface) throws SQLException
        {
        // Uses Class.isInstance. This answers TRUE for java.sql.DatabaseMetaData,
        // java.sql.Wrapper, Object and this class, and FALSE otherwise. A null iface throws
        // NullPointerException, not SQLException.
        return iface.isInstance(this);
        } // isWrapperFor(Class<?> iface)

    /**
     * Unwrap this instance to implement specified interface
     * @param iface the interface descriptor
     * @return this instance
     * @throws SQLException if this instance does not implement it
     */
    @Override
    public <T> T unwrap(Class<T> iface) throws SQLException
        {
        // Tested first so that an unsupported interface gives the driver's ERROR_INVALID_PARAMETER
        // SQLException instead of the ClassCastException iface.cast would throw. After this test
        // the cast cannot fail.
        if (!isWrapperFor(iface))
            throw Driver.Exception(Driver.ERROR_INVALID_PARAMETER); // not an interface this instance implements
        return iface.cast(this);
        } // unwrap(Class<T> iface)

// ------------------------------------------------- //
// -- The Following Method Are Capability Answers -- //
// ------------------------------------------------- //
    /**
     * Check if all the procedures returned by getProcedures can be called (no procedure calls)
     * @return always FALSE
     */
    @Override
    public boolean allProceduresAreCallable() throws SQLException
        {
        // Kept FALSE together with supportsStoredProcedures and the procedure-call schema and
        // catalog answers. getProcedures and getProcedureColumns still return catalog data.
        return false;
        } // allProceduresAreCallable()

    /**
     * Check if all the tables returned by getTables can be selected (not known)
     * @return always FALSE
     */
    @Override
    public boolean allTablesAreSelectable() throws SQLException
        {
        return false;
        } // allTablesAreSelectable()

    /**
     * Check if NULL values are sorted high
     * @return always TRUE
     */
    @Override
    public boolean nullsAreSortedHigh() throws SQLException
        {
        // Of the four NULL ordering answers, exactly one is TRUE. Changing this one means setting
        // one of nullsAreSortedLow, nullsAreSortedAtStart or nullsAreSortedAtEnd to TRUE instead.
        return true;
        } // nullsAreSortedHigh()

    /**
     * Check if NULL values are sorted low
     * @return always FALSE
     */
    @Override
    public boolean nullsAreSortedLow() throws SQLException
        {
        return false;
        } // nullsAreSortedLow()

    /**
     * Check if NULL values are sorted at the start regardless of sort order
     * @return always FALSE
     */
    @Override
    public boolean nullsAreSortedAtStart() throws SQLException
        {
        return false;
        } // nullsAreSortedAtStart()

    /**
     * Check if NULL values are sorted at the end regardless of sort order
     * @return always FALSE
     */
    @Override
    public boolean nullsAreSortedAtEnd() throws SQLException
        {
        return false;
        } // nullsAreSortedAtEnd()

    /**
     * Check if the database stores tables in a local file
     * @return always FALSE
     */
    @Override
    public boolean usesLocalFiles() throws SQLException
        {
        return false;
        } // usesLocalFiles()

    /**
     * Check if the database uses a file for each table
     * @return always FALSE
     */
    @Override
    public boolean usesLocalFilePerTable() throws SQLException
        {
        return false;
        } // usesLocalFilePerTable()

    /**
     * Check if unquoted mixed case identifiers are case sensitive and stored in mixed case
     * @return always FALSE
     */
    @Override
    public boolean supportsMixedCaseIdentifiers() throws SQLException
        {
        return false;
        } // supportsMixedCaseIdentifiers()

    /**
     * Check if unquoted mixed case identifiers are stored in upper case (SQL-92)
     * @return always TRUE
     */
    @Override
    public boolean storesUpperCaseIdentifiers() throws SQLException
        {
        // Of the three answers about how unquoted identifiers are stored, only this one is TRUE.
        // Callers of getSchemas need upper-case patterns because of it.
        return true;
        } // storesUpperCaseIdentifiers()

    /**
     * Check if unquoted mixed case identifiers are stored in lower case
     * @return always FALSE
     */
    @Override
    public boolean storesLowerCaseIdentifiers() throws SQLException
        {
        return false;
        } // storesLowerCaseIdentifiers()

    /**
     * Check if unquoted mixed case identifiers are case insensitive and stored in mixed case
     * @return always FALSE
     */
    @Override
    public boolean storesMixedCaseIdentifiers() throws SQLException
        {
        return false;
        } // storesMixedCaseIdentifiers()

    /**
     * Check if quoted mixed case identifiers are case sensitive and stored in mixed case
     * @return always TRUE
     */
    @Override
    public boolean supportsMixedCaseQuotedIdentifiers() throws SQLException
        {
        return true;
        } // supportsMixedCaseQuotedIdentifiers()

    /**
     * Check if quoted mixed case identifiers are stored in upper case
     * @return always FALSE
     */
    @Override
    public boolean storesUpperCaseQuotedIdentifiers() throws SQLException
        {
        return false;
        } // storesUpperCaseQuotedIdentifiers()

    /**
     * Check if quoted mixed case identifiers are stored in lower case
     * @return always FALSE
     */
    @Override
    public boolean storesLowerCaseQuotedIdentifiers() throws SQLException
        {
        return false;
        } // storesLowerCaseQuotedIdentifiers()

    /**
     * Check if quoted mixed case identifiers are case insensitive and stored in mixed case
     * @return always FALSE
     */
    @Override
    public boolean storesMixedCaseQuotedIdentifiers() throws SQLException
        {
        return false;
        } // storesMixedCaseQuotedIdentifiers()

    /**
     * Get the string used to quote SQL identifiers
     * @return always a double quote
     */
    @Override
    public String getIdentifierQuoteString() throws SQLException
        {
        // Names quoted with this character keep their case, as supportsMixedCaseQuotedIdentifiers
        // reports.
        return "\"";
        } // getIdentifierQuoteString()

    /**
     * Get the string used to escape wildcard characters in catalog search patterns
     * @return always a backslash
     */
    @Override
    public String getSearchStringEscape() throws SQLException
        {
        // This backslash must stay the character PatternRegex treats as the escape, because
        // getSchemas filters schema names with that method. Changing one without the other makes
        // escaped wildcards act as wildcards again, or leaves a stray escape character in the name
        // being matched.
        return "\\";
        } // getSearchStringEscape()

    /**
     * Get the extra characters usable in unquoted identifier names
     * @return always an empty string
     */
    @Override
    public String getExtraNameCharacters() throws SQLException
        {
        // Empty means no characters beyond a-z, A-Z, 0-9 and _ may appear in an unquoted name.
        return "";
        } // getExtraNameCharacters()

    /**
     * Check if ALTER TABLE with add column is supported
     * @return always TRUE
     */
    @Override
    public boolean supportsAlterTableWithAddColumn() throws SQLException
        {
        return true;
        } // supportsAlterTableWithAddColumn()

    /**
     * Check if ALTER TABLE with drop column is supported
     * @return always TRUE
     */
    @Override
    public boolean supportsAlterTableWithDropColumn() throws SQLException
        {
        return true;
        } // supportsAlterTableWithDropColumn()

    /**
     * Check if column aliasing is supported
     * @return always TRUE
     */
    @Override
    public boolean supportsColumnAliasing() throws SQLException
        {
        return true;
        } // supportsColumnAliasing()

    /**
     * Check if concatenations of NULL and non-NULL values are NULL
     * @return always TRUE
     */
    @Override
    public boolean nullPlusNonNullIsNull() throws SQLException
        {
        return true;
        } // nullPlusNonNullIsNull()

    /**
     * Check if the JDBC scalar function CONVERT is supported (not known)
     * @return always FALSE
     */
    @Override
    public boolean supportsConvert() throws SQLException
        {
        return false;
        } // supportsConvert()

    /**
     * Check if the JDBC scalar function CONVERT between two java.sql.Types is supported (not known)
     * @param fromType the type to convert from
     * @param toType the type to convert to
     * @return always FALSE
     */
    @Override
    public boolean supportsConvert(int fromType, int toType) throws SQLException
        {
        return false;
        } // supportsConvert(int fromType, int toType)

    /**
     * Check if table correlation names are supported
     * @return always TRUE
     */
    @Override
    public boolean supportsTableCorrelationNames() throws SQLException
        {
        return true;
        } // supportsTableCorrelationNames()

    /**
     * Check if table correlation names must differ from the names of the tables
     * @return always FALSE
     */
    @Override
    public boolean supportsDifferentTableCorrelationNames() throws SQLException
        {
        return false;
        } // supportsDifferentTableCorrelationNames()

    /**
     * Check if expressions in ORDER BY lists are supported (SQL-92: sort keys are result columns)
     * @return always FALSE
     */
    @Override
    public boolean supportsExpressionsInOrderBy() throws SQLException
        {
        return false;
        } // supportsExpressionsInOrderBy()

    /**
     * Check if ORDER BY can use columns not in the SELECT list (SQL-92: sort keys are result columns)
     * @return always FALSE
     */
    @Override
    public boolean supportsOrderByUnrelated() throws SQLException
        {
        return false;
        } // supportsOrderByUnrelated()

    /**
     * Check if GROUP BY is supported
     * @return always TRUE
     */
    @Override
    public boolean supportsGroupBy() throws SQLException
        {
        return true;
        } // supportsGroupBy()

    /**
     * Check if GROUP BY can use columns not in the SELECT list
     * @return always TRUE
     */
    @Override
    public boolean supportsGroupByUnrelated() throws SQLException
        {
        return true;
        } // supportsGroupByUnrelated()

    /**
     * Check if GROUP BY can add columns not in the SELECT list to all of those in it
     * @return always TRUE
     */
    @Override
    public boolean supportsGroupByBeyondSelect() throws SQLException
        {
        return true;
        } // supportsGroupByBeyondSelect()

    /**
     * Check if the escape character in LIKE clauses is supported
     * @return always TRUE
     */
    @Override
    public boolean supportsLikeEscapeClause() throws SQLException
        {
        return true;
        } // supportsLikeEscapeClause()

    /**
     * Check if multiple result sets from a single execute are supported
     * @return always FALSE
     */
    @Override
    public boolean supportsMultipleResultSets() throws SQLException
        {
        return false;
        } // supportsMultipleResultSets()

    /**
     * Check if transactions can be open on multiple connections at once
     * @return always TRUE
     */
    @Override
    public boolean supportsMultipleTransactions() throws SQLException
        {
        return true;
        } // supportsMultipleTransactions()

    /**
     * Check if columns can be defined as non-nullable
     * @return always TRUE
     */
    @Override
    public boolean supportsNonNullableColumns() throws SQLException
        {
        return true;
        } // supportsNonNullableColumns()

    /**
     * Check if the ODBC Minimum SQL grammar is supported
     * @return always TRUE
     */
    @Override
    public boolean supportsMinimumSQLGrammar() throws SQLException
        {
        return true;
        } // supportsMinimumSQLGrammar()

    /**
     * Check if the ODBC Core SQL grammar is supported
     * @return always TRUE
     */
    @Override
    public boolean supportsCoreSQLGrammar() throws SQLException
        {
        return true;
        } // supportsCoreSQLGrammar()

    /**
     * Check if the ODBC Extended SQL grammar is supported
     * @return always FALSE
     */
    @Override
    public boolean supportsExtendedSQLGrammar() throws SQLException
        {
        return false;
        } // supportsExtendedSQLGrammar()

    /**
     * Check if the ANSI92 entry level SQL grammar is supported
     * @return always TRUE
     */
    @Override
    public boolean supportsANSI92EntryLevelSQL() throws SQLException
        {
        return true;
        } // supportsANSI92EntryLevelSQL()

    /**
     * Check if the ANSI92 intermediate SQL grammar is supported
     * @return always FALSE
     */
    @Override
    public boolean supportsANSI92IntermediateSQL() throws SQLException
        {
        return false;
        } // supportsANSI92IntermediateSQL()

    /**
     * Check if the ANSI92 full SQL grammar is supported
     * @return always FALSE
     */
    @Override
    public boolean supportsANSI92FullSQL() throws SQLException
        {
        return false;
        } // supportsANSI92FullSQL()

    /**
     * Check if the SQL Integrity Enhancement Facility is supported
     * @return always TRUE
     */
    @Override
    public boolean supportsIntegrityEnhancementFacility() throws SQLException
        {
        return true;
        } // supportsIntegrityEnhancementFacility()

    /**
     * Check if some form of outer join is supported
     * @return always TRUE
     */
    @Override
    public boolean supportsOuterJoins() throws SQLException
        {
        return true;
        } // supportsOuterJoins()

    /**
     * Check if full nested outer joins are supported
     * @return always TRUE
     */
    @Override
    public boolean supportsFullOuterJoins() throws SQLException
        {
        return true;
        } // supportsFullOuterJoins()

    /**
     * Check if limited outer joins are supported
     * @return always TRUE
     */
    @Override
    public boolean supportsLimitedOuterJoins() throws SQLException
        {
        return true;
        } // supportsLimitedOuterJoins()

    /**
     * Get the database's term for "schema"
     * @return always "schema"
     */
    @Override
    public String getSchemaTerm() throws SQLException
        {
        return "schema";
        } // getSchemaTerm()

    /**
     * Get the database's term for "procedure"
     * @return always "procedure"
     */
    @Override
    public String getProcedureTerm() throws SQLException
        {
        return "procedure";
        } // getProcedureTerm()

    /**
     * Get the database's term for "catalog"
     * @return always "catalog"
     */
    @Override
    public String getCatalogTerm() throws SQLException
        {
        return "catalog";
        } // getCatalogTerm()

    /**
     * Check if a catalog appears at the start of a fully qualified table name
     * @return always TRUE
     */
    @Override
    public boolean isCatalogAtStart() throws SQLException
        {
        return true;
        } // isCatalogAtStart()

    /**
     * Get the separator between a catalog and a table name
     * @return always "."
     */
    @Override
    public String getCatalogSeparator() throws SQLException
        {
        return ".";
        } // getCatalogSeparator()

    /**
     * Check if a schema name can be used in a data manipulation statement
     * @return always TRUE
     */
    @Override
    public boolean supportsSchemasInDataManipulation() throws SQLException
        {
        return true;
        } // supportsSchemasInDataManipulation()

    /**
     * Check if a schema name can be used in a procedure call statement (no procedure calls)
     * @return always FALSE
     */
    @Override
    public boolean supportsSchemasInProcedureCalls() throws SQLException
        {
        return false;
        } // supportsSchemasInProcedureCalls()

    /**
     * Check if a schema name can be used in a table definition statement
     * @return always TRUE
     */
    @Override
    public boolean supportsSchemasInTableDefinitions() throws SQLException
        {
        return true;
        } // supportsSchemasInTableDefinitions()

    /**
     * Check if a schema name can be used in an index definition statement
     * @return always TRUE
     */
    @Override
    public boolean supportsSchemasInIndexDefinitions() throws SQLException
        {
        return true;
        } // supportsSchemasInIndexDefinitions()

    /**
     * Check if a schema name can be used in a privilege definition statement
     * @return always TRUE
     */
    @Override
    public boolean supportsSchemasInPrivilegeDefinitions() throws SQLException
        {
        return true;
        } // supportsSchemasInPrivilegeDefinitions()

    /**
     * Check if a catalog name can be used in a data manipulation statement
     * @return always TRUE
     */
    @Override
    public boolean supportsCatalogsInDataManipulation() throws SQLException
        {
        return true;
        } // supportsCatalogsInDataManipulation()

    /**
     * Check if a catalog name can be used in a procedure call statement (no procedure calls)
     * @return always FALSE
     */
    @Override
    public boolean supportsCatalogsInProcedureCalls() throws SQLException
        {
        return false;
        } // supportsCatalogsInProcedureCalls()

    /**
     * Check if a catalog name can be used in a table definition statement
     * @return always TRUE
     */
    @Override
    public boolean supportsCatalogsInTableDefinitions() throws SQLException
        {
        return true;
        } // supportsCatalogsInTableDefinitions()

    /**
     * Check if a catalog name can be used in an index definition statement
     * @return always TRUE
     */
    @Override
    public boolean supportsCatalogsInIndexDefinitions() throws SQLException
        {
        return true;
        } // supportsCatalogsInIndexDefinitions()

    /**
     * Check if a catalog name can be used in a privilege definition statement
     * @return always TRUE
     */
    @Override
    public boolean supportsCatalogsInPrivilegeDefinitions() throws SQLException
        {
        return true;
        } // supportsCatalogsInPrivilegeDefinitions()

    /**
     * Check if positioned DELETE is supported (no cursor names)
     * @return always FALSE
     */
    @Override
    public boolean supportsPositionedDelete() throws SQLException
        {
        return false;
        } // supportsPositionedDelete()

    /**
     * Check if positioned UPDATE is supported (no cursor names)
     * @return always FALSE
     */
    @Override
    public boolean supportsPositionedUpdate() throws SQLException
        {
        return false;
        } // supportsPositionedUpdate()

    /**
     * Check if SELECT FOR UPDATE is supported (results are read only)
     * @return always FALSE
     */
    @Override
    public boolean supportsSelectForUpdate() throws SQLException
        {
        return false;
        } // supportsSelectForUpdate()

    /**
     * Check if stored procedure calls using the escape syntax are supported
     * @return always FALSE
     */
    @Override
    public boolean supportsStoredProcedures() throws SQLException
        {
        return false;
        } // supportsStoredProcedures()

    /**
     * Check if subqueries in comparison expressions are supported
     * @return always TRUE
     */
    @Override
    public boolean supportsSubqueriesInComparisons() throws SQLException
        {
        return true;
        } // supportsSubqueriesInComparisons()

    /**
     * Check if subqueries in EXISTS expressions are supported
     * @return always TRUE
     */
    @Override
    public boolean supportsSubqueriesInExists() throws SQLException
        {
        return true;
        } // supportsSubqueriesInExists()

    /**
     * Check if subqueries in IN expressions are supported
     * @return always TRUE
     */
    @Override
    public boolean supportsSubqueriesInIns() throws SQLException
        {
        return true;
        } // supportsSubqueriesInIns()

    /**
     * Check if subqueries in quantified expressions are supported
     * @return always TRUE
     */
    @Override
    public boolean supportsSubqueriesInQuantifieds() throws SQLException
        {
        return true;
        } // supportsSubqueriesInQuantifieds()

    /**
     * Check if correlated subqueries are supported
     * @return always TRUE
     */
    @Override
    public boolean supportsCorrelatedSubqueries() throws SQLException
        {
        return true;
        } // supportsCorrelatedSubqueries()

    /**
     * Check if UNION is supported
     * @return always TRUE
     */
    @Override
    public boolean supportsUnion() throws SQLException
        {
        return true;
        } // supportsUnion()

    /**
     * Check if UNION ALL is supported
     * @return always TRUE
     */
    @Override
    public boolean supportsUnionAll() throws SQLException
        {
        return true;
        } // supportsUnionAll()

    /**
     * Check if cursors can remain open across commits (cursors are closed at commit)
     * @return always FALSE
     */
    @Override
    public boolean supportsOpenCursorsAcrossCommit() throws SQLException
        {
        // Consistent with the only holdability accepted, CLOSE_CURSORS_AT_COMMIT. The statements
        // themselves stay open (see supportsOpenStatementsAcrossCommit).
        return false;
        } // supportsOpenCursorsAcrossCommit()

    /**
     * Check if cursors can remain open across rollbacks
     * @return always FALSE
     */
    @Override
    public boolean supportsOpenCursorsAcrossRollback() throws SQLException
        {
        return false;
        } // supportsOpenCursorsAcrossRollback()

    /**
     * Check if statements can remain open across commits
     * @return always TRUE
     */
    @Override
    public boolean supportsOpenStatementsAcrossCommit() throws SQLException
        {
        return true;
        } // supportsOpenStatementsAcrossCommit()

    /**
     * Check if statements can remain open across rollbacks
     * @return always TRUE
     */
    @Override
    public boolean supportsOpenStatementsAcrossRollback() throws SQLException
        {
        return true;
        } // supportsOpenStatementsAcrossRollback()

    /**
     * Get the maximum number of hex characters in an inline binary literal
     * @return always 0 (no known limit)
     */
    @Override
    public int getMaxBinaryLiteralLength() throws SQLException
        {
        // In JDBC, 0 means the limit is unknown or there is none. Every getMax method in this
        // group returns it.
        return 0;
        } // getMaxBinaryLiteralLength()

    /**
     * Get the maximum number of characters in a character literal
     * @return always 0 (no known limit)
     */
    @Override
    public int getMaxCharLiteralLength() throws SQLException
        {
        return 0;
        } // getMaxCharLiteralLength()

    /**
     * Get the maximum number of characters in a column name
     * @return always 0 (no known limit)
     */
    @Override
    public int getMaxColumnNameLength() throws SQLException
        {
        return 0;
        } // getMaxColumnNameLength()

    /**
     * Get the maximum number of columns in a GROUP BY clause
     * @return always 0 (no known limit)
     */
    @Override
    public int getMaxColumnsInGroupBy() throws SQLException
        {
        return 0;
        } // getMaxColumnsInGroupBy()

    /**
     * Get the maximum number of columns in an index
     * @return always 0 (no known limit)
     */
    @Override
    public int getMaxColumnsInIndex() throws SQLException
        {
        return 0;
        } // getMaxColumnsInIndex()

    /**
     * Get the maximum number of columns in an ORDER BY clause
     * @return always 0 (no known limit)
     */
    @Override
    public int getMaxColumnsInOrderBy() throws SQLException
        {
        return 0;
        } // getMaxColumnsInOrderBy()

    /**
     * Get the maximum number of columns in a SELECT list
     * @return always 0 (no known limit)
     */
    @Override
    public int getMaxColumnsInSelect() throws SQLException
        {
        return 0;
        } // getMaxColumnsInSelect()

    /**
     * Get the maximum number of columns in a table
     * @return always 0 (no known limit)
     */
    @Override
    public int getMaxColumnsInTable() throws SQLException
        {
        return 0;
        } // getMaxColumnsInTable()

    /**
     * Get the maximum number of concurrent connections to the database
     * @return always 0 (no known limit)
     */
    @Override
    public int getMaxConnections() throws SQLException
        {
        return 0;
        } // getMaxConnections()

    /**
     * Get the maximum number of characters in a cursor name
     * @return always 0 (no known limit)
     */
    @Override
    public int getMaxCursorNameLength() throws SQLException
        {
        return 0;
        } // getMaxCursorNameLength()

    /**
     * Get the maximum number of bytes in an index
     * @return always 0 (no known limit)
     */
    @Override
    public int getMaxIndexLength() throws SQLException
        {
        return 0;
        } // getMaxIndexLength()

    /**
     * Get the maximum number of characters in a schema name
     * @return always 0 (no known limit)
     */
    @Override
    public int getMaxSchemaNameLength() throws SQLException
        {
        return 0;
        } // getMaxSchemaNameLength()

    /**
     * Get the maximum number of characters in a procedure name
     * @return always 0 (no known limit)
     */
    @Override
    public int getMaxProcedureNameLength() throws SQLException
        {
        return 0;
        } // getMaxProcedureNameLength()

    /**
     * Get the maximum number of characters in a catalog name
     * @return always 0 (no known limit)
     */
    @Override
    public int getMaxCatalogNameLength() throws SQLException
        {
        return 0;
        } // getMaxCatalogNameLength()

    /**
     * Get the maximum number of bytes in a row
     * @return always 0 (no known limit)
     */
    @Override
    public int getMaxRowSize() throws SQLException
        {
        return 0;
        } // getMaxRowSize()

    /**
     * Check if the maximum row size includes LONGVARCHAR and LONGVARBINARY columns
     * @return always FALSE
     */
    @Override
    public boolean doesMaxRowSizeIncludeBlobs() throws SQLException
        {
        return false;
        } // doesMaxRowSizeIncludeBlobs()

    /**
     * Get the maximum number of characters in an SQL statement
     * @return always 0 (no known limit)
     */
    @Override
    public int getMaxStatementLength() throws SQLException
        {
        return 0;
        } // getMaxStatementLength()

    /**
     * Get the maximum number of statements open at one time
     * @return always 0 (no known limit)
     */
    @Override
    public int getMaxStatements() throws SQLException
        {
        return 0;
        } // getMaxStatements()

    /**
     * Get the maximum number of characters in a table name
     * @return always 0 (no known limit)
     */
    @Override
    public int getMaxTableNameLength() throws SQLException
        {
        return 0;
        } // getMaxTableNameLength()

    /**
     * Get the maximum number of tables in a SELECT statement
     * @return always 0 (no known limit)
     */
    @Override
    public int getMaxTablesInSelect() throws SQLException
        {
        return 0;
        } // getMaxTablesInSelect()

    /**
     * Get the maximum number of characters in a user name
     * @return always 0 (no known limit)
     */
    @Override
    public int getMaxUserNameLength() throws SQLException
        {
        return 0;
        } // getMaxUserNameLength()

    /**
     * Get the default transaction isolation level
     * @return always Connection.TRANSACTION_READ_COMMITTED
     */
    @Override
    public int getDefaultTransactionIsolation() throws SQLException
        {
        // Must be one of the levels supportsTransactionIsolationLevel accepts; READ_COMMITTED is
        // among them.
        return java.sql.Connection.TRANSACTION_READ_COMMITTED;
        } // getDefaultTransactionIsolation()

    /**
     * Check if transactions are supported
     * @return always TRUE
     */
    @Override
    public boolean supportsTransactions() throws SQLException
        {
        return true;
        } // supportsTransactions()

    /**
     * Check if a transaction isolation level is supported
     * @param level the level (one of the Connection.TRANSACTION_* values)
     * @return TRUE for the four levels Connection maps, FALSE for TRANSACTION_NONE and others
     */
    @Override
    public boolean supportsTransactionIsolationLevel(int level) throws SQLException
        {
        // TRANSACTION_NONE (0) and any int outside the four standard levels answer FALSE.
        return level == java.sql.Connection.TRANSACTION_READ_UNCOMMITTED || level == java.sql.Connection.TRANSACTION_READ_COMMITTED
            || level == java.sql.Connection.TRANSACTION_REPEATABLE_READ || level == java.sql.Connection.TRANSACTION_SERIALIZABLE;
        } // supportsTransactionIsolationLevel(int level)

    /**
     * Check if both data definition and data manipulation statements can be in a transaction
     * @return always TRUE
     */
    @Override
    public boolean supportsDataDefinitionAndDataManipulationTransactions() throws SQLException
        {
        return true;
        } // supportsDataDefinitionAndDataManipulationTransactions()

    /**
     * Check if only data manipulation statements can be in a transaction
     * @return always FALSE
     */
    @Override
    public boolean supportsDataManipulationTransactionsOnly() throws SQLException
        {
        return false;
        } // supportsDataManipulationTransactionsOnly()

    /**
     * Check if a data definition statement in a transaction forces a commit
     * @return always FALSE
     */
    @Override
    public boolean dataDefinitionCausesTransactionCommit() throws SQLException
        {
        return false;
        } // dataDefinitionCausesTransactionCommit()

    /**
     * Check if data definition statements in a transaction are ignored
     * @return always FALSE
     */
    @Override
    public boolean dataDefinitionIgnoredInTransactions() throws SQLException
        {
        return false;
        } // dataDefinitionIgnoredInTransactions()

    /**
     * Check if a result set type is supported
     * @param type the result set type (ResultSet.TYPE_*)
     * @return TRUE for ResultSet.TYPE_FORWARD_ONLY only
     */
    @Override
    public boolean supportsResultSetType(int type) throws SQLException
        {
        // Kept consistent with supportsResultSetConcurrency, which also accepts only
        // TYPE_FORWARD_ONLY. Both scrollable types answer FALSE.
        return type == java.sql.ResultSet.TYPE_FORWARD_ONLY;
        } // supportsResultSetType(int type)

    /**
     * Check if a concurrency type is supported with a result set type
     * @param type the result set type (ResultSet.TYPE_*)
     * @param concurrency the concurrency type (ResultSet.CONCUR_*)
     * @return TRUE for ResultSet.TYPE_FORWARD_ONLY with ResultSet.CONCUR_READ_ONLY only
     */
    @Override
    public boolean supportsResultSetConcurrency(int type, int concurrency) throws SQLException
        {
        // Both conditions must hold, so FORWARD_ONLY with CONCUR_UPDATABLE is FALSE, as is any
        // scrollable type.
        return type == java.sql.ResultSet.TYPE_FORWARD_ONLY && concurrency == java.sql.ResultSet.CONCUR_READ_ONLY;
        } // supportsResultSetConcurrency(int type, int concurrency)

    /**
     * Check if a result set's own updates are visible (results are read only)
     * @param type the result set type
     * @return always FALSE
     */
    @Override
    public boolean ownUpdatesAreVisible(int type) throws SQLException
        {
        return false;
        } // ownUpdatesAreVisible(int type)

    /**
     * Check if a result set's own deletes are visible (results are read only)
     * @param type the result set type
     * @return always FALSE
     */
    @Override
    public boolean ownDeletesAreVisible(int type) throws SQLException
        {
        return false;
        } // ownDeletesAreVisible(int type)

    /**
     * Check if a result set's own inserts are visible (results are read only)
     * @param type the result set type
     * @return always FALSE
     */
    @Override
    public boolean ownInsertsAreVisible(int type) throws SQLException
        {
        return false;
        } // ownInsertsAreVisible(int type)

    /**
     * Check if updates made by others are visible (forward-only results)
     * @param type the result set type
     * @return always FALSE
     */
    @Override
    public boolean othersUpdatesAreVisible(int type) throws SQLException
        {
        return false;
        } // othersUpdatesAreVisible(int type)

    /**
     * Check if deletes made by others are visible (forward-only results)
     * @param type the result set type
     * @return always FALSE
     */
    @Override
    public boolean othersDeletesAreVisible(int type) throws SQLException
        {
        return false;
        } // othersDeletesAreVisible(int type)

    /**
     * Check if inserts made by others are visible (forward-only results)
     * @param type the result set type
     * @return always FALSE
     */
    @Override
    public boolean othersInsertsAreVisible(int type) throws SQLException
        {
        return false;
        } // othersInsertsAreVisible(int type)

    /**
     * Check if ResultSet.rowUpdated detects visible row updates
     * @param type the result set type
     * @return always FALSE
     */
    @Override
    public boolean updatesAreDetected(int type) throws SQLException
        {
        return false;
        } // updatesAreDetected(int type)

    /**
     * Check if ResultSet.rowDeleted detects visible row deletes
     * @param type the result set type
     * @return always FALSE
     */
    @Override
    public boolean deletesAreDetected(int type) throws SQLException
        {
        return false;
        } // deletesAreDetected(int type)

    /**
     * Check if ResultSet.rowInserted detects visible row inserts
     * @param type the result set type
     * @return always FALSE
     */
    @Override
    public boolean insertsAreDetected(int type) throws SQLException
        {
        return false;
        } // insertsAreDetected(int type)

    /**
     * Check if batch updates are supported
     * @return always FALSE
     */
    @Override
    public boolean supportsBatchUpdates() throws SQLException
        {
        return false;
        } // supportsBatchUpdates()

    /**
     * Check if savepoints are supported
     * @return always FALSE
     */
    @Override
    public boolean supportsSavepoints() throws SQLException
        {
        return false;
        } // supportsSavepoints()

    /**
     * Check if named parameters to callable statements are supported
     * @return always FALSE
     */
    @Override
    public boolean supportsNamedParameters() throws SQLException
        {
        return false;
        } // supportsNamedParameters()

    /**
     * Check if a statement can have multiple result sets open at once
     * @return always FALSE
     */
    @Override
    public boolean supportsMultipleOpenResults() throws SQLException
        {
        return false;
        } // supportsMultipleOpenResults()

    /**
     * Check if auto-generated keys can be retrieved after a statement is executed
     * @return always FALSE
     */
    @Override
    public boolean supportsGetGeneratedKeys() throws SQLException
        {
        return false;
        } // supportsGetGeneratedKeys()

    /**
     * Check if a result set holdability is supported
     * @param holdability the holdability (ResultSet.HOLD_CURSORS_OVER_COMMIT or ResultSet.CLOSE_CURSORS_AT_COMMIT)
     * @return TRUE for ResultSet.CLOSE_CURSORS_AT_COMMIT only
     */
    @Override
    public boolean supportsResultSetHoldability(int holdability) throws SQLException
        {
        // Kept in step with getResultSetHoldability: the only holdability accepted is the default
        // returned there.
        return holdability == java.sql.ResultSet.CLOSE_CURSORS_AT_COMMIT;
        } // supportsResultSetHoldability(int holdability)

    /**
     * Get the default holdability of result sets
     * @return always ResultSet.CLOSE_CURSORS_AT_COMMIT
     */
    @Override
    public int getResultSetHoldability() throws SQLException
        {
        return java.sql.ResultSet.CLOSE_CURSORS_AT_COMMIT;
        } // getResultSetHoldability()

    /**
     * Get the type of SQLSTATE returned by SQLException.getSQLState (ODBC 3 reports SQL standard ones)
     * @return always DatabaseMetaData.sqlStateSQL
     */
    @Override
    public int getSQLStateType() throws SQLException
        {
        // sqlStateSQL is the constant inherited from java.sql.DatabaseMetaData.
        return sqlStateSQL;
        } // getSQLStateType()

    /**
     * Check if updates made to a LOB are made on a copy (LOBs are read only)
     * @return always FALSE
     */
    @Override
    public boolean locatorsUpdateCopy() throws SQLException
        {
        return false;
        } // locatorsUpdateCopy()

    /**
     * Check if statement pooling is supported
     * @return always FALSE
     */
    @Override
    public boolean supportsStatementPooling() throws SQLException
        {
        return false;
        } // supportsStatementPooling()

    /**
     * Get the lifetime of a ROWID
     * @return always RowIdLifetime.ROWID_UNSUPPORTED
     */
    @Override
    public RowIdLifetime getRowIdLifetime() throws SQLException
        {
        return RowIdLifetime.ROWID_UNSUPPORTED;
        } // getRowIdLifetime()

    /**
     * Check if user-defined or vendor functions can be called using the stored procedure escape syntax
     * @return always FALSE
     */
    @Override
    public boolean supportsStoredFunctionsUsingCallSyntax() throws SQLException
        {
        return false;
        } // supportsStoredFunctionsUsingCallSyntax()

    /**
     * Check if a failed autocommit closes all the open result sets
     * @return always FALSE
     */
    @Override
    public boolean autoCommitFailureClosesAllResultSets() throws SQLException
        {
        return false;
        } // autoCommitFailureClosesAllResultSets()

    /**
     * Check if a generated key is always returned when asked for
     * @return always FALSE
     */
    @Override
    public boolean generatedKeyAlwaysReturned() throws SQLException
        {
        return false;
        } // generatedKeyAlwaysReturned()

// ------------------------------------------------ //
// -- The Following Method Are Catalog Functions -- //
// ------------------------------------------------ //
    /**
     * Get the catalog names available in the database
     * @return the catalog result set (TABLE_CAT)
     * @throws SQLException if the metadata object is closed or the database reports an error
     */
    @Override
    public java.sql.ResultSet getCatalogs() throws SQLException
        {
        String[] error = new String[1]; // error message from the database
        // This is the catalog enumeration form of SQLTables: % as the catalog, with empty strings
        // rather than null for schema, table and type. The last argument of GetResultSet selects
        // the column layout of the returned result set. Each catalog function here uses its own
        // code, 1 to 17, and a code must stay paired with the native call whose columns it
        // describes.
        return GetResultSet(Driver.JDBCTables(GetDBC(), "%", "", "", "", error), error, 1);
        } // getCatalogs()

    /**
     * Get the schema names available in the database
     * @return the catalog result set (TABLE_SCHEM, TABLE_CATALOG)
     * @throws SQLException if the metadata object is closed or the database reports an error
     */
    @Override
    public java.sql.ResultSet getSchemas() throws SQLException
        {
        // Passing null for both arguments reaches the same schema enumeration with no filter. Both
        // overloads therefore return the code 2 layout.
        return getSchemas(null, null); // all schemas
        } // getSchemas()

    /**
     * Get the schema names matching a pattern (ODBC's schema enumeration takes neither catalog nor pattern:
     * the result set leaves out the schemas that do not match)
     * @param catalog the catalog name (not used by the schema enumeration)
     * @param schemaPattern the schema name pattern, null for all schemas
     * @return the catalog result set (TABLE_SCHEM, TABLE_CATALOG)
     * @throws SQLException if the metadata object is closed or the database reports an error
     */
    @Override
    public java.sql.ResultSet getSchemas(String catalog, String schemaPattern) throws SQLException
        {
        String[] error = new String[1]; // error message from the database
        // This is the schema enumeration form of SQLTables: % as the schema, with empty strings
        // rather than null for catalog, table and type. That form takes no catalog and no pattern,
        // which is why the catalog argument is dropped and the pattern is applied by the driver
        // afterwards. Example: APP% becomes \QA\E\QP\E\QP\E.*, which accepts APP and APPDATA.
        ResultSet result = GetResultSet(Driver.JDBCTables(GetDBC(), "", "%", "", "", error), error, 2);
        if (schemaPattern != null)
            result.SchemaPattern = Pattern.compile(PatternRegex(schemaPattern));
        return result;
        } // getSchemas(String catalog, String schemaPattern)

    /**
     * Get the table types available in the database
     * @return the catalog result set (TABLE_TYPE)
     * @throws SQLException if the metadata object is closed or the database reports an error
     */
    @Override
    public java.sql.ResultSet getTableTypes() throws SQLException
        {
        String[] error = new String[1]; // error message from the database
        // This is the table type enumeration form of SQLTables: % as the table type, with empty
        // strings for catalog, schema and table. Code 3 gives the single TABLE_TYPE column layout.
        return GetResultSet(Driver.JDBCTables(GetDBC(), "", "", "", "%", error), error, 3);
        } // getTableTypes()

    /**
     * Get a description of the tables matching a catalog, schema, table name and type
     * @param catalog the catalog name, null if not given
     * @param schemaPattern the schema name pattern, null if not given
     * @param tableNamePattern the table name pattern, null if not given
     * @param types the table types to include, null for all types
     * @return the catalog result set
     * @throws SQLException if the metadata object is closed or the database reports an error
     */
    @Override
    public java.sql.ResultSet getTables(String catalog, String schemaPattern, String tableNamePattern, String[] types) throws SQLException
        {
        String[] error = new String[1]; // error message from the database
        // The types are joined with commas for the native call, so {"TABLE","VIEW"} becomes
        // TABLE,VIEW. A null array stays null and asks for all types. An empty array becomes an
        // empty string, which is passed on and is not the same as null.
        return GetResultSet(Driver.JDBCTables(GetDBC(), catalog, schemaPattern, tableNamePattern, types == null ? null : String.join(",", types), error), error, 4);
        } // getTables(String catalog, String schemaPattern, String tableNamePattern, String[] types)

    /**
     * Get the access rights for each table matching a catalog, schema and table name
     * @param catalog the catalog name, null if not given
     * @param schemaPattern the schema name pattern, null if not given
     * @param tableNamePattern the table name pattern, null if not given
     * @return the catalog result set
     * @throws SQLException if the metadata object is closed or the database reports an error
     */
    @Override
    public java.sql.ResultSet getTablePrivileges(String catalog, String schemaPattern, String tableNamePattern) throws SQLException
        {
        String[] error = new String[1]; // error message from the database
        return GetResultSet(Driver.JDBCTablePrivileges(GetDBC(), catalog, schemaPattern, tableNamePattern, error), error, 5);
        } // getTablePrivileges(String catalog, String schemaPattern, String tableNamePattern)

    /**
     * Get a description of the table columns matching a catalog, schema, table and column name
     * @param catalog the catalog name, null if not given
     * @param schemaPattern the schema name pattern, null if not given
     * @param tableNamePattern the table name pattern, null if not given
     * @param columnNamePattern the column name pattern, null if not given
     * @return the catalog result set
     * @throws SQLException if the metadata object is closed or the database reports an error
     */
    @Override
    public java.sql.ResultSet getColumns(String catalog, String schemaPattern, String tableNamePattern, String columnNamePattern) throws SQLException
        {
        String[] error = new String[1]; // error message from the database
        // The patterns go to the native call unchanged, so %, _ and the backslash escape are
        // interpreted by the database here, not by PatternRegex. getSchemas is the only place the
        // driver matches names itself.
        return GetResultSet(Driver.JDBCColumns(GetDBC(), catalog, schemaPattern, tableNamePattern, columnNamePattern, error), error, 6);
        } // getColumns(String catalog, String schemaPattern, String tableNamePattern, String columnNamePattern)

    /**
     * Get the access rights for the columns of a table matching a column name
     * @param catalog the catalog name, null if not given
     * @param schema the schema name, null if not given
     * @param table the table name
     * @param columnNamePattern the column name pattern, null if not given
     * @return the catalog result set
     * @throws SQLException if the metadata object is closed or the database reports an error
     */
    @Override
    public java.sql.ResultSet getColumnPrivileges(String catalog, String schema, String table, String columnNamePattern) throws SQLException
        {
        String[] error = new String[1]; // error message from the database
        return GetResultSet(Driver.JDBCColumnPrivileges(GetDBC(), catalog, schema, table, columnNamePattern, error), error, 7);
        } // getColumnPrivileges(String catalog, String schema, String table, String columnNamePattern)

    /**
     * Get a description of the stored procedures matching a catalog, schema and procedure name
     * @param catalog the catalog name, null if not given
     * @param schemaPattern the schema name pattern, null if not given
     * @param procedureNamePattern the procedure name pattern, null if not given
     * @return the catalog result set
     * @throws SQLException if the metadata object is closed or the database reports an error
     */
    @Override
    public java.sql.ResultSet getProcedures(String catalog, String schemaPattern, String procedureNamePattern) throws SQLException
        {
        String[] error = new String[1]; // error message from the database
        return GetResultSet(Driver.JDBCProcedures(GetDBC(), catalog, schemaPattern, procedureNamePattern, error), error, 8);
        } // getProcedures(String catalog, String schemaPattern, String procedureNamePattern)

    /**
     * Get a description of the parameters and result columns of the matching stored procedures
     * @param catalog the catalog name, null if not given
     * @param schemaPattern the schema name pattern, null if not given
     * @param procedureNamePattern the procedure name pattern, null if not given
     * @param columnNamePattern the column name pattern, null if not given
     * @return the catalog result set
     * @throws SQLException if the metadata object is closed or the database reports an error
     */
    @Override
    public java.sql.ResultSet getProcedureColumns(String catalog, String schemaPattern, String procedureNamePattern, String columnNamePattern) throws SQLException
        {
        String[] error = new String[1]; // error message from the database
        return GetResultSet(Driver.JDBCProcedureColumns(GetDBC(), catalog, schemaPattern, procedureNamePattern, columnNamePattern, error), error, 9);
        } // getProcedureColumns(String catalog, String schemaPattern, String procedureNamePattern, String columnNamePattern)

    /**
     * Get a description of the primary key columns of a table
     * @param catalog the catalog name, null if not given
     * @param schema the schema name, null if not given
     * @param table the table name
     * @return the catalog result set
     * @throws SQLException if the metadata object is closed or the database reports an error
     */
    @Override
    public java.sql.ResultSet getPrimaryKeys(String catalog, String schema, String table) throws SQLException
        {
        String[] error = new String[1]; // error message from the database
        return GetResultSet(Driver.JDBCPrimaryKeys(GetDBC(), catalog, schema, table, error), error, 10);
        } // getPrimaryKeys(String catalog, String schema, String table)

    /**
     * Get a description of the primary key columns referenced by the foreign keys of a table
     * @param catalog the catalog name, null if not given
     * @param schema the schema name, null if not given
     * @param table the foreign key table name
     * @return the catalog result set
     * @throws SQLException if the metadata object is closed or the database reports an error
     */
    @Override
    public java.sql.ResultSet getImportedKeys(String catalog, String schema, String table) throws SQLException
        {
        String[] error = new String[1]; // error message from the database
        // Only the foreign key side is given. The rows are therefore the keys this table imports
        // and the primary keys they reference.
        return GetResultSet(Driver.JDBCForeignKeys(GetDBC(), null, null, null, catalog, schema, table, error), error, 11);
        } // getImportedKeys(String catalog, String schema, String table)

    /**
     * Get a description of the foreign key columns that reference the primary key of a table
     * @param catalog the catalog name, null if not given
     * @param schema the schema name, null if not given
     * @param table the primary key table name
     * @return the catalog result set
     * @throws SQLException if the metadata object is closed or the database reports an error
     */
    @Override
    public java.sql.ResultSet getExportedKeys(String catalog, String schema, String table) throws SQLException
        {
        String[] error = new String[1]; // error message from the database
        // Only the primary key side is given. The rows are therefore the foreign keys in other
        // tables that reference this table's primary key.
        return GetResultSet(Driver.JDBCForeignKeys(GetDBC(), catalog, schema, table, null, null, null, error), error, 12);
        } // getExportedKeys(String catalog, String schema, String table)

    /**
     * Get a description of the foreign key columns of a table that reference the primary key of a parent table
     * @param parentCatalog the parent (primary key) catalog name, null if not given
     * @param parentSchema the parent (primary key) schema name, null if not given
     * @param parentTable the parent (primary key) table name
     * @param foreignCatalog the foreign key catalog name, null if not given
     * @param foreignSchema the foreign key schema name, null if not given
     * @param foreignTable the foreign key table name
     * @return the catalog result set
     * @throws SQLException if the metadata object is closed or the database reports an error
     */
    @Override
    public java.sql.ResultSet getCrossReference(String parentCatalog, String parentSchema, String parentTable, String foreignCatalog, String foreignSchema, String foreignTable) throws SQLException
        {
        String[] error = new String[1]; // error message from the database
        // Both sides are given, which narrows the rows to the foreign keys of foreignTable that
        // reference parentTable.
        return GetResultSet(Driver.JDBCForeignKeys(GetDBC(), parentCatalog, parentSchema, parentTable, foreignCatalog, foreignSchema, foreignTable, error), error, 13);
        } // getCrossReference(String parentCatalog, String parentSchema, String parentTable, String foreignCatalog, String foreignSchema, String foreignTable)

    /**
     * Get a description of the columns of a table that are updated when any row value is updated
     * @param catalog the catalog name, null if not given
     * @param schema the schema name, null if not given
     * @param table the table name
     * @return the catalog result set
     * @throws SQLException if the metadata object is closed or the database reports an error
     */
    @Override
    public java.sql.ResultSet getVersionColumns(String catalog, String schema, String table) throws SQLException
        {
        String[] error = new String[1]; // error message from the database
        // Uses SQL_ROWVER with the current-row scope and nullable columns allowed, so no version
        // column is left out for being nullable.
        return GetResultSet(Driver.JDBCSpecialColumns(GetDBC(), SQL_ROWVER, catalog, schema, table, SQL_SCOPE_CURROW, SQL_NULLABLE, error), error, 14);
        } // getVersionColumns(String catalog, String schema, String table)

    /**
     * Get a description of the indexes and statistics of a table
     * @param catalog the catalog name, null if not given
     * @param schema the schema name, null if not given
     * @param table the table name
     * @param unique TRUE for unique indexes only, FALSE for all indexes
     * @param approximate TRUE to allow approximate statistics, FALSE for accurate ones
     * @return the catalog result set
     * @throws SQLException if the metadata object is closed or the database reports an error
     */
    @Override
    public java.sql.ResultSet getIndexInfo(String catalog, String schema, String table, boolean unique, boolean approximate) throws SQLException
        {
        String[] error = new String[1]; // error message from the database
        // unique=true maps to SQL_INDEX_UNIQUE (0) and false maps to SQL_INDEX_ALL (1).
        // approximate=true maps to SQL_QUICK (0), which lets the database report cardinality and
        // pages only if they are readily available. approximate=false maps to SQL_ENSURE (1).
        return GetResultSet(Driver.JDBCStatistics(GetDBC(), catalog, schema, table, unique ? SQL_INDEX_UNIQUE : SQL_INDEX_ALL, approximate ? SQL_QUICK : SQL_ENSURE, error), error, 15);
        } // getIndexInfo(String catalog, String schema, String table, boolean unique, boolean approximate)

    /**
     * Get a description of the optimal set of columns of a table that uniquely identifies a row
     * @param catalog the catalog name, null if not given
     * @param schema the schema name, null if not given
     * @param table the table name
     * @param scope the scope of interest (bestRowTemporary, bestRowTransaction or bestRowSession)
     * @param nullable TRUE to include nullable columns
     * @return the catalog result set
     * @throws SQLException if the metadata object is closed or the database reports an error
     */
    @Override
    public java.sql.ResultSet getBestRowIdentifier(String catalog, String schema, String table, int scope, boolean nullable) throws SQLException
        {
        String[] error = new String[1]; // error message from the database
        // scope is passed through unmapped. JDBC bestRowTemporary, bestRowTransaction and
        // bestRowSession are 0, 1 and 2, the same values as ODBC SQL_SCOPE_CURROW,
        // SQL_SCOPE_TRANSACTION and SQL_SCOPE_SESSION. Any other int reaches the native call as it
        // is.
        return GetResultSet(Driver.JDBCSpecialColumns(GetDBC(), SQL_BEST_ROWID, catalog, schema, table, scope, nullable ? SQL_NULLABLE : SQL_NO_NULLS, error), error, 16);
        } // getBestRowIdentifier(String catalog, String schema, String table, int scope, boolean nullable)

    /**
     * Get a description of all the data types supported by the database
     * @return the catalog result set
     * @throws SQLException if the metadata object is closed or the database reports an error
     */
    @Override
    public java.sql.ResultSet getTypeInfo() throws SQLException
        {
        String[] error = new String[1]; // error message from the database
        // SQL_ALL_TYPES asks for every data type rather than one SQL type. Code 17 selects the
        // type info layout.
        return GetResultSet(Driver.JDBCGetTypeInfo(GetDBC(), SQL_ALL_TYPES, error), error, 17);
        } // getTypeInfo()

// ---------------------------------------------------------- //
// -- The Following Method Are Not Supported By The Driver -- //
// ---------------------------------------------------------- //
    /**
     * Get a description of user-defined types (not supported)
     * @param catalog the catalog name
     * @param schemaPattern the schema name pattern
     * @param typeNamePattern the type name pattern
     * @param types the user-defined types to include
     * @return nothing
     * @throws SQLException always
     */
    @Override
    public java.sql.ResultSet getUDTs(String catalog, String schemaPattern, String typeNamePattern, int[] types) throws SQLException
        {
        // Each method in this group throws ERROR_FUNCTION_NOT_IMPLEMENTED without calling GetDBC.
        // The same exception therefore comes back whether or not the object is closed.
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // getUDTs(String catalog, String schemaPattern, String typeNamePattern, int[] types)

    /**
     * Get a description of user-defined type hierarchies (not supported)
     * @param catalog the catalog name
     * @param schemaPattern the schema name pattern
     * @param typeNamePattern the type name pattern
     * @return nothing
     * @throws SQLException always
     */
    @Override
    public java.sql.ResultSet getSuperTypes(String catalog, String schemaPattern, String typeNamePattern) throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // getSuperTypes(String catalog, String schemaPattern, String typeNamePattern)

    /**
     * Get a description of table hierarchies (not supported)
     * @param catalog the catalog name
     * @param schemaPattern the schema name pattern
     * @param tableNamePattern the table name pattern
     * @return nothing
     * @throws SQLException always
     */
    @Override
    public java.sql.ResultSet getSuperTables(String catalog, String schemaPattern, String tableNamePattern) throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // getSuperTables(String catalog, String schemaPattern, String tableNamePattern)

    /**
     * Get a description of the attributes of user-defined types (not supported)
     * @param catalog the catalog name
     * @param schemaPattern the schema name pattern
     * @param typeNamePattern the type name pattern
     * @param attributeNamePattern the attribute name pattern
     * @return nothing
     * @throws SQLException always
     */
    @Override
    public java.sql.ResultSet getAttributes(String catalog, String schemaPattern, String typeNamePattern, String attributeNamePattern) throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // getAttributes(String catalog, String schemaPattern, String typeNamePattern, String attributeNamePattern)

    /**
     * Get the client info properties the driver supports (not supported)
     * @return nothing
     * @throws SQLException always
     */
    @Override
    public java.sql.ResultSet getClientInfoProperties() throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // getClientInfoProperties()

    /**
     * Get a description of the system and user functions (not supported)
     * @param catalog the catalog name
     * @param schemaPattern the schema name pattern
     * @param functionNamePattern the function name pattern
     * @return nothing
     * @throws SQLException always
     */
    @Override
    public java.sql.ResultSet getFunctions(String catalog, String schemaPattern, String functionNamePattern) throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // getFunctions(String catalog, String schemaPattern, String functionNamePattern)

    /**
     * Get a description of the parameters and return types of system and user functions (not supported)
     * @param catalog the catalog name
     * @param schemaPattern the schema name pattern
     * @param functionNamePattern the function name pattern
     * @param columnNamePattern the parameter name pattern
     * @return nothing
     * @throws SQLException always
     */
    @Override
    public java.sql.ResultSet getFunctionColumns(String catalog, String schemaPattern, String functionNamePattern, String columnNamePattern) throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // getFunctionColumns(String catalog, String schemaPattern, String functionNamePattern, String columnNamePattern)

    /**
     * Get a description of the pseudo or hidden columns of tables (not supported)
     * @param catalog the catalog name
     * @param schemaPattern the schema name pattern
     * @param tableNamePattern the table name pattern
     * @param columnNamePattern the column name pattern
     * @return nothing
     * @throws SQLException always
     */
    @Override
    public java.sql.ResultSet getPseudoColumns(String catalog, String schemaPattern, String tableNamePattern, String columnNamePattern) throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // getPseudoColumns(String catalog, String schemaPattern, String tableNamePattern, String columnNamePattern)

    } // class DatabaseMetaData
// end-of-file
