package nucleus;

import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.sql.Array;
import java.sql.Date;
import java.sql.JDBCType;
import java.sql.NClob;
import java.sql.Ref;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Calendar;
import java.util.Map;

/**
 * This is a forward-only, read-only cursor over an ODBC statement handle, holding one fetched row
 * at a time. Each native column is kept as a String, a byte[] or null, and the typed getters parse
 * that raw value on every call. For catalog results, shown columns are remapped to native ones and
 * DATA_TYPE codes are translated.
 */
public class ResultSet implements java.sql.ResultSet 
    {
    private Connection connection; // parent connection
    private Statement statement; // parent statement (null for a catalog result)
    private int hstmt; // ODBC statement handle (-1: the statement's own handle)
    private int catalogType; // catalog function type (0 = query)
    private ResultSetMetaData MetaData; // metadata of the shown columns (null once closed)
    /**
     * This is filled by each fetch alongside Data, with its length equal to the native column
     * count.
     */
    private int[] Sizes; // byte lengths of the current row values (-1 = NULL), one per native column
    private Object[] Data; // current row values (String, byte[] or null), one per native column
    private int Row; // current row number (0 = no current row)
    private boolean WasNull; // the last value read was NULL
    /**
     * This is package-private and consulted only by next. When set, the native result must have
     * TABLE_SCHEM at index 1.
     */
    java.util.regex.Pattern SchemaPattern; // getSchemas: the pattern the shown TABLE_SCHEM values match (null = all)

// -------------------------------------------- //
// -- The Following Method Are Driver Private -- //
// -------------------------------------------- //
    /**
     * Get ODBC connection handle
     * @return the connection handle
     * @throws SQLException
     */
    private int GetDBC() throws SQLException
        {
        if (connection == null)
            throw Driver.Exception(Driver.ERROR_CONNECTION_NOT_OPENED);
        return connection.getDBC(); // get ODBC connection handle
        } // GetDBC()

    /**
     * Get ODBC statement result set handle
     * @return the statement handle
     * @throws SQLException if the result set has no statement
     */
    private int GetSTMT() throws SQLException
        {
        // A non-negative hstmt is a handle owned by this result set, as catalog results have. The
        // value -1 defers to the parent statement's handle.
        if (hstmt >= 0)
            return hstmt;
        // With no own handle, a parent statement is required.
        if (statement == null)
            throw Driver.Exception(Driver.ERROR_CURSOR_NOT_OPENED);
        return statement.getSTMT(); // get ODBC statement handle
        } // GetSTMT()

    /**
     * Check a column index and map it to the native result column
     * @param column the column index (1-based)
     * @return the native column index (1-based)
     * @throws SQLException if the result set is closed or the index is out of range
     */
    private int MapColumn(int column) throws SQLException
        {
        // MetaData being null is the closed marker that Close sets.
        if (MetaData == null)
            throw Driver.Exception(Driver.ERROR_CURSOR_NOT_OPENED);
        // Bounds are checked against the shown column count, not the native one. The two can
        // differ for catalog results.
        if (column < 1 || column > MetaData.getColumnCount())
            throw Driver.Exception(Driver.ERROR_BAD_COLUMN);
        switch (catalogType)
            {
            case 2: // getSchemas: TABLE_SCHEM, TABLE_CATALOG are ODBC columns 2 and 1
                // The shown order is TABLE_SCHEM, TABLE_CATALOG, but ODBC returns the catalog
                // first, so the two indexes swap: shown 1 maps to 3 - 1 = 2 and shown 2 maps to 3
                // - 2 = 1. next relies on this mapping when it reads the schema from Data[1].
                return 3 - column;
            case 3: // getTableTypes: TABLE_TYPE is ODBC column 4
                // Every shown index maps to native column 4, so this relies on MetaData reporting
                // a single column for getTableTypes. A second shown column would read the same
                // value again.
                return 4;
            }
        // For every other catalogType, shown and native indexes are equal. A native column beyond
        // Data.length still reads as NULL in GetValue.
        return column; // getCatalogs (ODBC column 1), queries and the other catalog results
        } // MapColumn(int column)

    /**
     * Get the raw value of a column of the current row and set the NULL indicator
     * @param column the column index (1-based)
     * @return the value (String, byte[] or null for NULL)
     * @throws SQLException if the index is bad or there is no current row
     */
    private Object GetValue(int column) throws SQLException
        {
        // The index is checked before the row, so a closed result set reports
        // ERROR_CURSOR_NOT_OPENED even when there is no current row.
        int index = MapColumn(column);
        // Row is 0 both before the first next and after next returns FALSE.
        if (Row < 1)
            throw Driver.Exception(Driver.ERROR_NO_DATA); // before the first row or after the last
        // The shown column count can be larger than the native column count, since catalog results
        // may list JDBC columns that ODBC does not return. Any index past Data.length reads as
        // NULL and sets WasNull, with no error. For example, a shown column mapped to native
        // column 13 over a 12-column native result always reads NULL.
        Object value = index <= Data.length ? Data[index-1] : null; // columns ODBC lacks are NULL
        // Every GetValue call sets WasNull, including the ones made inside getObject,
        // getBinaryStream, getBlob and getClob. wasNull therefore always reflects the last column
        // touched through this method.
        WasNull = (value == null);
        // This applies only to catalog results (catalogType > 0), and only to a column whose label
        // is exactly DATA_TYPE, compared case-sensitively. The ODBC code is trimmed, parsed and
        // replaced by its java.sql.Types code, still as a String, so every getter sees the JDBC
        // value. For example, an ODBC 9 reads as "91" and an ODBC -9 reads as "12". Queries
        // (catalogType 0) are never converted, even if they have a column labelled DATA_TYPE.
        if (!WasNull && catalogType > 0 && MetaData.getColumnLabel(column).equals("DATA_TYPE"))
            value = Integer.toString(GetJDBCType(Integer.parseInt(value.toString().trim()))); // ODBC type code as java.sql.Types
        return value;
        } // GetValue(int column)

    /**
     * Get a column value as an integer within the given range (fraction truncated)
     * @param column the column index (1-based)
     * @param min the smallest value allowed
     * @param max the largest value allowed
     * @return the value, 0 for NULL
     * @throws SQLException if the value is not a number in range
     */
    private long GetInteger(int column, long min, long max) throws SQLException
        {
        // getBigDecimal accepts exponent forms, so "1e3" reads as 1000. It also rejects
        // non-numeric text with a conversion error.
        BigDecimal value = getBigDecimal(column);
        // NULL reads as 0. Callers tell it apart from a real zero only through wasNull.
        if (value == null)
            return 0;
        // RoundingMode.DOWN truncates toward zero, so "3.7" becomes 3 and "-3.7" becomes -3.
        // Truncation comes before the range check, so "127.9" is accepted for a byte as 127.
        value = value.setScale(0, RoundingMode.DOWN);
        // The range is checked on the BigDecimal, before any narrowing. A value out of range
        // therefore throws instead of wrapping: "300" asked for as a byte fails rather than
        // becoming 44. This check also keeps longValue from silently dropping high bits.
        if (value.compareTo(BigDecimal.valueOf(min)) < 0 || value.compareTo(BigDecimal.valueOf(max)) > 0)
            throw Driver.Exception(Driver.ERROR_CONVERSION_NOT_SUPPORTED);
        return value.longValue();
        } // GetInteger(int column, long min, long max)

    /**
     * Create a forward-only, read-only result set over a native statement
     * @param connection the connection handle
     * @param statement the statement handle (null for a catalog result)
     * @param hstmt the ODBC statement handle (-1 = the statement's own handle)
     * @param catalog the catalog function code (0=query, 1..17 as in ResultSetMetaData)
     * @throws SQLException
     */
    public ResultSet(Connection connection, Statement statement, int hstmt, int catalog) throws SQLException
        {
        this.connection = connection; // save connection
        this.statement = statement; // save statement
        this.hstmt = hstmt; // save statement handle
        catalogType = catalog; // save catalog function type
        // MetaData is created before the column count is read and becomes the open marker. A
        // failure after this point leaves it set.
        MetaData = new ResultSetMetaData(connection, statement, hstmt, catalog);
        // The native column count sizes the row buffers that every fetch fills.
        int count = Driver.JDBCGetIRDCount(GetDBC(), GetSTMT()); // number of native result columns
        Driver.CheckResult(connection, GetSTMT(), count);
        // A negative count leaves empty buffers, and every column then reads as NULL in GetValue.
        Sizes = new int[Math.max(count, 0)];
        Data = new Object[Sizes.length];
        Row = 0;
        WasNull = false;
        } // ResultSet(Connection connection, Statement statement, int hstmt, int catalog)

    /**
     * Close the result set: a catalog result drops its own statement handle, a query leaves it to its Statement
     */
    public void Close()
        {
        // Close can be called more than once. Because MetaData is nulled, a second call returns
        // before dropping the handle again.
        if (MetaData == null)
            return; // already closed
        // Only a handle owned by this result set is dropped. A query's handle stays with its
        // Statement, which outlives this result set.
        if (hstmt >= 0 && connection != null)
            Driver.JDBCDropStmt(connection.getDBC(), hstmt); // errors swallowed
        MetaData.Close();
        // From here on, isClosed reports TRUE and every column access throws
        // ERROR_CURSOR_NOT_OPENED.
        MetaData = null;
        // getRow reports 0 after closing.
        Row = 0;
        } // Close()

// -------------------------------------------------- //
// -- The Following Method Are Implemented To Spec -- //
// -------------------------------------------------- //
    /**
     * Clear the warnings reported on this result set (there are none)
     * @throws SQLException
     */
    @Override
    public void clearWarnings() throws SQLException
        {
        } // clearWarnings()

    /**
     * Close the result set and release its resources
     * @throws SQLException
     */
    @Override
    public void close() throws SQLException
        {
        Close();
        } // close()

    /**
     * Find the column with the given label
     * @param label the column label
     * @return the column index (1-based)
     * @throws SQLException if the result set is closed or there is no such column
     */
    @Override
    public int findColumn(String label) throws SQLException
        {
        if (MetaData == null)
            throw Driver.Exception(Driver.ERROR_CURSOR_NOT_OPENED);
        // FindColumn signals "no such label" with 0, which is never a valid 1-based index.
        int column = MetaData.FindColumn(label);
        if (column == 0)
            throw Driver.Exception(Driver.ERROR_BAD_COLUMN);
        return column;
        } // findColumn(String label)

    /**
     * Get the designated column as a stream of ASCII characters
     * @param column the column index (1-based)
     * @return the stream of the column data, null for NULL
     * @throws SQLException
     */
    @Override
    public java.io.InputStream getAsciiStream(int column) throws SQLException
        {
        // The bytes are returned exactly as the database sends them, with no character conversion.
        return getBinaryStream(column); // the column data as the database sends it
        } // getAsciiStream(int column)

    /**
     * Get the labelled column as a stream of ASCII characters
     * @param label the column label
     * @return the stream of the column data, null for NULL
     * @throws SQLException
     */
    @Override
    public java.io.InputStream getAsciiStream(String label) throws SQLException
        {
        return getAsciiStream(findColumn(label));
        } // getAsciiStream(String label)

    /**
     * Get the designated column as a BigDecimal
     * @param column the column index (1-based)
     * @return the column value, null for NULL
     * @throws SQLException
     */
    @Override
    public BigDecimal getBigDecimal(int column) throws SQLException
        {
        String value = getString(column);
        if (value == null)
            return null;
        try
            {
            // Fixed-length values can be padded, so the text is trimmed first. For example, "  42
            // " reads as 42.
            return new BigDecimal(value.trim());
            }
        catch (NumberFormatException e)
            {
            // Non-numeric text raises a conversion error instead of the NumberFormatException.
            throw Driver.Exception(Driver.ERROR_CONVERSION_NOT_SUPPORTED);
            }
        } // getBigDecimal(int column)

    /**
     * Get the labelled column as a BigDecimal
     * @param label the column label
     * @return the column value, null for NULL
     * @throws SQLException
     */
    @Override
    public BigDecimal getBigDecimal(String label) throws SQLException
        {
        return getBigDecimal(findColumn(label));
        } // getBigDecimal(String label)

    /**
     * Get the designated column as a BigDecimal of the given scale (deprecated)
     * @param column the column index (1-based)
     * @param scale the number of digits to the right of the decimal point
     * @return the column value, null for NULL
     * @throws SQLException
     */
    @Deprecated
    @Override
    public BigDecimal getBigDecimal(int column, int scale) throws SQLException
        {
        BigDecimal value = getBigDecimal(column);
        if (value == null)
            return null;
        // HALF_UP rounds ties away from zero, so "2.345" at scale 2 gives 2.35 and "-2.345" gives
        // -2.35.
        return value.setScale(scale, RoundingMode.HALF_UP);
        } // getBigDecimal(int column, int scale)

    /**
     * Get the labelled column as a BigDecimal of the given scale (deprecated)
     * @param label the column label
     * @param scale the number of digits to the right of the decimal point
     * @return the column value, null for NULL
     * @throws SQLException
     */
    @Deprecated
    @Override
    public BigDecimal getBigDecimal(String label, int scale) throws SQLException
        {
        return getBigDecimal(findColumn(label), scale);
        } // getBigDecimal(String label, int scale)

    /**
     * Get the designated column as a stream of bytes read from the database
     * @param column the column index (1-based)
     * @return the stream of the column data, null for NULL
     * @throws SQLException
     */
    @Override
    public java.io.InputStream getBinaryStream(int column) throws SQLException
        {
        // GetValue checks the row and the NULL state first. The stream then reads the column from
        // the database through the native index, not from the buffered Data value.
        if (GetValue(column) == null)
            return null;
        // MapColumn is called again because the stream needs the native index, which can differ
        // from the shown one for catalog results.
        return new InputStream(connection, statement, MapColumn(column));
        } // getBinaryStream(int column)

    /**
     * Get the labelled column as a stream of bytes read from the database
     * @param label the column label
     * @return the stream of the column data, null for NULL
     * @throws SQLException
     */
    @Override
    public java.io.InputStream getBinaryStream(String label) throws SQLException
        {
        return getBinaryStream(findColumn(label));
        } // getBinaryStream(String label)

    /**
     * Get the designated column as a Blob read from the database
     * @param column the column index (1-based)
     * @return the Blob, null for NULL
     * @throws SQLException
     */
    @Override
    public java.sql.Blob getBlob(int column) throws SQLException
        {
        if (GetValue(column) == null)
            return null;
        // Like getBinaryStream, the Blob reads the native column from the database. Only a NULL
        // value is detected from the buffered row.
        return new Blob(connection, statement, MapColumn(column));
        } // getBlob(int column)

    /**
     * Get the labelled column as a Blob read from the database
     * @param label the column label
     * @return the Blob, null for NULL
     * @throws SQLException
     */
    @Override
    public java.sql.Blob getBlob(String label) throws SQLException
        {
        return getBlob(findColumn(label));
        } // getBlob(String label)

    /**
     * Get the designated column as a boolean: TRUE for 1, T, TRUE, Y, YES (any case) or a non-zero number
     * @param column the column index (1-based)
     * @return the column value, FALSE for NULL
     * @throws SQLException if the value is neither a truth word nor a number
     */
    @Override
    public boolean getBoolean(int column) throws SQLException
        {
        String value = getString(column);
        if (value == null)
            return false;
        // The comparison is made on the trimmed, lower-cased text, so " Yes " and "TRUE" both
        // match.
        switch (value.trim().toLowerCase())
            {
            case "t":
            case "true":
            case "y":
            case "yes":
                return true;
            case "f":
            case "false":
            case "n":
            case "no":
                return false;
            }
        // Any text that is not a truth word must be a number, and it is parsed again here. "0" and
        // "0.00" read as FALSE, while "1" and "-2.5" read as TRUE. Text such as "maybe" throws a
        // conversion error.
        return getBigDecimal(column).signum() != 0; // numbers: non-zero is TRUE
        } // getBoolean(int column)

    /**
     * Get the labelled column as a boolean
     * @param label the column label
     * @return the column value, FALSE for NULL
     * @throws SQLException
     */
    @Override
    public boolean getBoolean(String label) throws SQLException
        {
        return getBoolean(findColumn(label));
        } // getBoolean(String label)

    /**
     * Get the designated column as a byte
     * @param column the column index (1-based)
     * @return the column value, 0 for NULL
     * @throws SQLException
     */
    @Override
    public byte getByte(int column) throws SQLException
        {
        // For example, "-128.9" gives -128, while "128" throws.
        return (byte) GetInteger(column, Byte.MIN_VALUE, Byte.MAX_VALUE);
        } // getByte(int column)

    /**
     * Get the labelled column as a byte
     * @param label the column label
     * @return the column value, 0 for NULL
     * @throws SQLException
     */
    @Override
    public byte getByte(String label) throws SQLException
        {
        return getByte(findColumn(label));
        } // getByte(String label)

    /**
     * Get the designated column as an array of bytes (the UTF-8 bytes of a character value)
     * @param column the column index (1-based)
     * @return the column value, null for NULL
     * @throws SQLException
     */
    @Override
    public byte[] getBytes(int column) throws SQLException
        {
        Object value = GetValue(column);
        // Character values are encoded as UTF-8. A byte[] value is returned as the buffered array
        // itself.
        if (value instanceof String)
            return ((String) value).getBytes(StandardCharsets.UTF_8);
        return (byte[]) value;
        } // getBytes(int column)

    /**
     * Get the labelled column as an array of bytes
     * @param label the column label
     * @return the column value, null for NULL
     * @throws SQLException
     */
    @Override
    public byte[] getBytes(String label) throws SQLException
        {
        return getBytes(findColumn(label));
        } // getBytes(String label)

    /**
     * Get the designated column as a stream of characters read from the database (UTF-8)
     * @param column the column index (1-based)
     * @return the reader of the column data, null for NULL
     * @throws SQLException
     */
    @Override
    public Reader getCharacterStream(int column) throws SQLException
        {
        java.io.InputStream stream = getBinaryStream(column);
        if (stream == null)
            return null;
        // The column bytes are decoded as UTF-8, matching getString and getBytes.
        return new InputStreamReader(stream, StandardCharsets.UTF_8);
        } // getCharacterStream(int column)

    /**
     * Get the labelled column as a stream of characters read from the database (UTF-8)
     * @param label the column label
     * @return the reader of the column data, null for NULL
     * @throws SQLException
     */
    @Override
    public Reader getCharacterStream(String label) throws SQLException
        {
        return getCharacterStream(findColumn(label));
        } // getCharacterStream(String label)

    /**
     * Get the designated column as a Clob read from the database
     * @param column the column index (1-based)
     * @return the Clob, null for NULL
     * @throws SQLException
     */
    @Override
    public java.sql.Clob getClob(int column) throws SQLException
        {
        if (GetValue(column) == null)
            return null;
        // The Clob takes the same native column path as getBlob.
        return new Clob(connection, statement, MapColumn(column));
        } // getClob(int column)

    /**
     * Get the labelled column as a Clob read from the database
     * @param label the column label
     * @return the Clob, null for NULL
     * @throws SQLException
     */
    @Override
    public java.sql.Clob getClob(String label) throws SQLException
        {
        return getClob(findColumn(label));
        } // getClob(String label)

    /**
     * Get the concurrency mode of this result set
     * @return always CONCUR_READ_ONLY
     * @throws SQLException
     */
    @Override
    public int getConcurrency() throws SQLException
        {
        return CONCUR_READ_ONLY;
        } // getConcurrency()

    /**
     * Get the designated column as a Date (the date part of a timestamp)
     * @param column the column index (1-based)
     * @return the column value, null for NULL
     * @throws SQLException
     */
    @Override
    public Date getDate(int column) throws SQLException
        {
        Timestamp value = getTimestamp(column);
        if (value == null)
            return null;
        // Going through LocalDateTime keeps the field values as written, so the date part is the
        // one in the text. A time-only value yields 1970-01-01 here.
        return Date.valueOf(value.toLocalDateTime().toLocalDate());
        } // getDate(int column)

    /**
     * Get the labelled column as a Date
     * @param label the column label
     * @return the column value, null for NULL
     * @throws SQLException
     */
    @Override
    public Date getDate(String label) throws SQLException
        {
        return getDate(findColumn(label));
        } // getDate(String label)

    /**
     * Get the designated column as a Date in the given calendar (not supported)
     * @param column the column index (1-based)
     * @param cal the calendar
     * @throws SQLException always
     */
    @Override
    public Date getDate(int column, Calendar cal) throws SQLException
        {
        // Calendar-based conversions are not provided. Use the plain getDate instead.
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // getDate(int column, Calendar cal)

    /**
     * Get the labelled column as a Date in the given calendar (not supported)
     * @param label the column label
     * @param cal the calendar
     * @throws SQLException always
     */
    @Override
    public Date getDate(String label, Calendar cal) throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // getDate(String label, Calendar cal)

    /**
     * Get the designated column as a double
     * @param column the column index (1-based)
     * @return the column value, 0 for NULL
     * @throws SQLException
     */
    @Override
    public double getDouble(int column) throws SQLException
        {
        String value = getString(column);
        if (value == null)
            return 0;
        try
            {
            // Double.parseDouble also accepts "NaN", "Infinity" and exponents such as "1e3".
            return Double.parseDouble(value.trim());
            }
        catch (NumberFormatException e)
            {
            throw Driver.Exception(Driver.ERROR_CONVERSION_NOT_SUPPORTED);
            }
        } // getDouble(int column)

    /**
     * Get the labelled column as a double
     * @param label the column label
     * @return the column value, 0 for NULL
     * @throws SQLException
     */
    @Override
    public double getDouble(String label) throws SQLException
        {
        return getDouble(findColumn(label));
        } // getDouble(String label)

    /**
     * Get the fetch direction of this result set
     * @return always FETCH_FORWARD
     * @throws SQLException
     */
    @Override
    public int getFetchDirection() throws SQLException
        {
        return FETCH_FORWARD;
        } // getFetchDirection()

    /**
     * Get the fetch size of this result set
     * @return always 1
     * @throws SQLException
     */
    @Override
    public int getFetchSize() throws SQLException
        {
        // This matches the single-row buffers that next fills.
        return 1;
        } // getFetchSize()

    /**
     * Get the designated column as a float
     * @param column the column index (1-based)
     * @return the column value, 0 for NULL
     * @throws SQLException
     */
    @Override
    public float getFloat(int column) throws SQLException
        {
        // Narrowing from double rounds to the nearest float. Values too large for a float become
        // infinity.
        return (float) getDouble(column);
        } // getFloat(int column)

    /**
     * Get the labelled column as a float
     * @param label the column label
     * @return the column value, 0 for NULL
     * @throws SQLException
     */
    @Override
    public float getFloat(String label) throws SQLException
        {
        return getFloat(findColumn(label));
        } // getFloat(String label)

    /**
     * Get the holdability of this result set
     * @return always CLOSE_CURSORS_AT_COMMIT
     * @throws SQLException
     */
    @Override
    public int getHoldability() throws SQLException
        {
        return CLOSE_CURSORS_AT_COMMIT;
        } // getHoldability()

    /**
     * Get the designated column as an int
     * @param column the column index (1-based)
     * @return the column value, 0 for NULL
     * @throws SQLException
     */
    @Override
    public int getInt(int column) throws SQLException
        {
        // Any fraction is truncated. Values beyond the int range throw instead of wrapping.
        return (int) GetInteger(column, Integer.MIN_VALUE, Integer.MAX_VALUE);
        } // getInt(int column)

    /**
     * Get the labelled column as an int
     * @param label the column label
     * @return the column value, 0 for NULL
     * @throws SQLException
     */
    @Override
    public int getInt(String label) throws SQLException
        {
        return getInt(findColumn(label));
        } // getInt(String label)

    /**
     * Get the designated column as a long
     * @param column the column index (1-based)
     * @return the column value, 0 for NULL
     * @throws SQLException
     */
    @Override
    public long getLong(int column) throws SQLException
        {
        // Values beyond the long range throw. For example, "9223372036854775808" fails the range
        // check.
        return GetInteger(column, Long.MIN_VALUE, Long.MAX_VALUE);
        } // getLong(int column)

    /**
     * Get the labelled column as a long
     * @param label the column label
     * @return the column value, 0 for NULL
     * @throws SQLException
     */
    @Override
    public long getLong(String label) throws SQLException
        {
        return getLong(findColumn(label));
        } // getLong(String label)

    /**
     * Get the metadata of this result set
     * @return the result set metadata
     * @throws SQLException if the result set is closed
     */
    @Override
    public java.sql.ResultSetMetaData getMetaData() throws SQLException
        {
        if (MetaData == null)
            throw Driver.Exception(Driver.ERROR_CURSOR_NOT_OPENED);
        return MetaData;
        } // getMetaData()

    /**
     * Get the designated column as an object of the Java type matching its SQL type
     * @param column the column index (1-based)
     * @return the column value, null for NULL
     * @throws SQLException
     */
    @Override
    public Object getObject(int column) throws SQLException
        {
        if (GetValue(column) == null)
            return null;
        // The type comes from the shown column index. GetValue has already confirmed a current row
        // and a non-NULL value, so each typed getter below re-reads the same value.
        switch (MetaData.getColumnType(column))
            {
            case Types.BIT:
            case Types.BOOLEAN:
                // This goes through getBoolean, so the truth words and non-zero numbers both
                // apply.
                return Boolean.valueOf(getBoolean(column));
            case Types.TINYINT:
            case Types.SMALLINT:
            case Types.INTEGER:
                // TINYINT and SMALLINT are widened to Integer, using the int range check.
                return Integer.valueOf(getInt(column));
            case Types.BIGINT:
                return Long.valueOf(getLong(column));
            case Types.REAL:
                // REAL maps to Float. FLOAT and DOUBLE both map to Double.
                return Float.valueOf(getFloat(column));
            case Types.FLOAT:
            case Types.DOUBLE:
                return Double.valueOf(getDouble(column));
            case Types.NUMERIC:
            case Types.DECIMAL:
                return getBigDecimal(column);
            case Types.DATE:
                // This uses getTimestamp's shape rules, so a time-only value still yields a date
                // of 1970-01-01.
                return getDate(column);
            case Types.TIME:
                return getTime(column);
            case Types.TIMESTAMP:
                return getTimestamp(column);
            case Types.BINARY:
            case Types.VARBINARY:
            case Types.LONGVARBINARY:
                return getBytes(column);
            }
        // Character, GUID and any type not listed here come back as text.
        return getString(column); // character and other types
        } // getObject(int column)

    /**
     * Get the labelled column as an object of the Java type matching its SQL type
     * @param label the column label
     * @return the column value, null for NULL
     * @throws SQLException
     */
    @Override
    public Object getObject(String label) throws SQLException
        {
        return getObject(findColumn(label));
        } // getObject(String label)

    /**
     * Get the current row number
     * @return the row number (1-based), 0 if there is no current row
     * @throws SQLException
     */
    @Override
    public int getRow() throws SQLException
        {
        // This is 0 before the first row, after the last row and after close.
        return Row;
        } // getRow()

    /**
     * Get the designated column as a short
     * @param column the column index (1-based)
     * @return the column value, 0 for NULL
     * @throws SQLException
     */
    @Override
    public short getShort(int column) throws SQLException
        {
        // The range is -32768..32767 after truncation toward zero.
        return (short) GetInteger(column, Short.MIN_VALUE, Short.MAX_VALUE);
        } // getShort(int column)

    /**
     * Get the labelled column as a short
     * @param label the column label
     * @return the column value, 0 for NULL
     * @throws SQLException
     */
    @Override
    public short getShort(String label) throws SQLException
        {
        return getShort(findColumn(label));
        } // getShort(String label)

    /**
     * Get the statement that produced this result set
     * @return the statement, null for a catalog result
     * @throws SQLException
     */
    @Override
    public java.sql.Statement getStatement() throws SQLException
        {
        // A catalog result returns null here.
        return statement;
        } // getStatement()

    /**
     * Get the designated column as a String (a binary value decoded as UTF-8)
     * @param column the column index (1-based)
     * @return the column value, null for NULL
     * @throws SQLException
     */
    @Override
    public String getString(int column) throws SQLException
        {
        Object value = GetValue(column);
        // Binary values are decoded as UTF-8, so bytes that are not valid UTF-8 come out as
        // replacement characters.
        if (value instanceof byte[])
            return new String((byte[]) value, StandardCharsets.UTF_8);
        return (String) value;
        } // getString(int column)

    /**
     * Get the labelled column as a String
     * @param label the column label
     * @return the column value, null for NULL
     * @throws SQLException
     */
    @Override
    public String getString(String label) throws SQLException
        {
        return getString(findColumn(label));
        } // getString(String label)

    /**
     * Get the designated column as a Time (the time part of a timestamp)
     * @param column the column index (1-based)
     * @return the column value, null for NULL
     * @throws SQLException
     */
    @Override
    public Time getTime(int column) throws SQLException
        {
        Timestamp value = getTimestamp(column);
        if (value == null)
            return null;
        // Uses the same field-preserving path as getDate. A date-only value yields 00:00:00, and
        // any fraction of a second is dropped by Time.
        return Time.valueOf(value.toLocalDateTime().toLocalTime());
        } // getTime(int column)

    /**
     * Get the labelled column as a Time
     * @param label the column label
     * @return the column value, null for NULL
     * @throws SQLException
     */
    @Override
    public Time getTime(String label) throws SQLException
        {
        return getTime(findColumn(label));
        } // getTime(String label)

    /**
     * Get the designated column as a Time in the given calendar (not supported)
     * @param column the column index (1-based)
     * @param cal the calendar
     * @throws SQLException always
     */
    @Override
    public Time getTime(int column, Calendar cal) throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // getTime(int column, Calendar cal)

    /**
     * Get the labelled column as a Time in the given calendar (not supported)
     * @param label the column label
     * @param cal the calendar
     * @throws SQLException always
     */
    @Override
    public Time getTime(String label, Calendar cal) throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // getTime(String label, Calendar cal)

    /**
     * Get the designated column as a Timestamp (a date at midnight, a time on 1970-01-01)
     * @param column the column index (1-based)
     * @return the column value, null for NULL
     * @throws SQLException if the value is not a date, time or timestamp
     */
    @Override
    public Timestamp getTimestamp(int column) throws SQLException
        {
        String value = getString(column);
        if (value == null)
            return null;
        // The value is trimmed before the shape test, so padded fixed-length values parse.
        value = value.trim();
        // Only three textual shapes are accepted. Text with no '-' is taken as a time, so
        // "12:30:00" becomes "1970-01-01 12:30:00". Text with a '-' but no ':' is taken as a date
        // and gets midnight appended. Text with both is passed through as is. Timestamp.valueOf
        // then requires yyyy-[m]m-[d]d hh:mm:ss[.f...]. A 'T' separator, a zone suffix or any
        // other form ends up as a conversion error.
        if (value.indexOf('-') < 0)
            value = "1970-01-01 " + value; // time hh:mm:ss
        else if (value.indexOf(':') < 0)
            value = value + " 00:00:00"; // date yyyy-mm-dd
        try
            {
            return Timestamp.valueOf(value);
            }
        catch (IllegalArgumentException e)
            {
            throw Driver.Exception(Driver.ERROR_CONVERSION_NOT_SUPPORTED);
            }
        } // getTimestamp(int column)

    /**
     * Get the labelled column as a Timestamp
     * @param label the column label
     * @return the column value, null for NULL
     * @throws SQLException
     */
    @Override
    public Timestamp getTimestamp(String label) throws SQLException
        {
        return getTimestamp(findColumn(label));
        } // getTimestamp(String label)

    /**
     * Get the designated column as a Timestamp in the given calendar (not supported)
     * @param column the column index (1-based)
     * @param cal the calendar
     * @throws SQLException always
     */
    @Override
    public Timestamp getTimestamp(int column, Calendar cal) throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // getTimestamp(int column, Calendar cal)

    /**
     * Get the labelled column as a Timestamp in the given calendar (not supported)
     * @param label the column label
     * @param cal the calendar
     * @throws SQLException always
     */
    @Override
    public Timestamp getTimestamp(String label, Calendar cal) throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // getTimestamp(String label, Calendar cal)

    /**
     * Get the type of this result set
     * @return always TYPE_FORWARD_ONLY
     * @throws SQLException
     */
    @Override
    public int getType() throws SQLException
        {
        return TYPE_FORWARD_ONLY;
        } // getType()

    /**
     * Get the warnings reported on this result set (there are none)
     * @return always null
     * @throws SQLException
     */
    @Override
    public SQLWarning getWarnings() throws SQLException
        {
        return null;
        } // getWarnings()

    /**
     * Check if this result set is closed
     * @return TRUE if the result set is closed, FALSE otherwise
     * @throws SQLException
     */
    @Override
    public boolean isClosed() throws SQLException
        {
        // Close sets MetaData to null, and nothing sets it again.
        return MetaData == null;
        } // isClosed()

    /**
     * Check if this instance implements a specified interface
     * @param iface the interface descriptor
     * @throws SQLException
     */
    @Override
    public boolean isWrapperFor(Class<?> iface) throws SQLException
        {
        // This is true for any interface or class this instance is, including java.sql.ResultSet
        // and nucleus.ResultSet.
        return iface.isInstance(this);
        } // isWrapperFor(Class<?> iface)

    /**
     * Move the cursor to the next row
     * @return TRUE if there is a next row, FALSE after the last row
     * @throws SQLException if the result set is closed or the fetch fails
     */
    @Override
    public boolean next() throws SQLException
        {
        if (MetaData == null)
            throw Driver.Exception(Driver.ERROR_CURSOR_NOT_OPENED);
        // Each call fetches exactly one row into Sizes and Data in place, overwriting the previous
        // row. The fetch size is therefore fixed at 1 and the cursor only moves forward.
        // CheckResult is handed the raw fetch code, and only ERROR_NO_DATA is taken as the end of
        // the rows.
        if (Driver.CheckResult(connection, GetSTMT(), Driver.JDBCFetchScroll(GetDBC(), GetSTMT(), 1, Sizes, Data)) == Driver.ERROR_NO_DATA)
            {
            // With Row at 0, every value getter throws ERROR_NO_DATA until another successful
            // next.
            Row = 0; // after the last row
            return false;
            }
        // Data[1] is native column 2, which MapColumn shows as TABLE_SCHEM for getSchemas. A row
        // whose schema fails the pattern is fetched past without counting it, so Row and getRow
        // number only the rows the caller sees. String.valueOf turns a NULL schema into the
        // four-letter text null, and that text is what the pattern is tested against. This line
        // needs at least two native columns whenever SchemaPattern is set.
        if (SchemaPattern != null && !SchemaPattern.matcher(String.valueOf(Data[1])).matches())
            return next(); // a schema outside the pattern is not shown
        // Row counts only rows that passed the schema filter.
        Row++;
        return true;
        } // next()

    /**
     * Set the fetch direction of this result set
     * @param direction the fetch direction, only FETCH_FORWARD is supported
     * @throws SQLException if the direction is not FETCH_FORWARD
     */
    @Override
    public void setFetchDirection(int direction) throws SQLException
        {
        // Only FETCH_FORWARD is accepted, because next fetches strictly forward one row at a time.
        if (direction != FETCH_FORWARD)
            throw Driver.Exception(Driver.ERROR_OPTION_NOT_IMPLEMENTED);
        } // setFetchDirection(int direction)

    /**
     * Set the fetch size of this result set
     * @param rows the number of rows to fetch at once, only 1 is supported
     * @throws SQLException if the size is not 1
     */
    @Override
    public void setFetchSize(int rows) throws SQLException
        {
        // Only a size of 1 is accepted, because each fetch fills the single-row buffers.
        if (rows != 1)
            throw Driver.Exception(Driver.ERROR_OPTION_NOT_IMPLEMENTED);
        } // setFetchSize(int rows)

    /**
     * Unwrap this instance to implement specified interface
     * @param iface the interface descriptor
     * @return this instance
     * @throws SQLException if this instance does not implement it
     */
    @Override
    public <T> T unwrap(Class<T> iface) throws SQLException
        {
        if (!isWrapperFor(iface))
            throw Driver.Exception(Driver.ERROR_INVALID_PARAMETER); // not an interface this instance implements
        // iface.cast cannot fail here because isWrapperFor has just confirmed the instance.
        return iface.cast(this);
        } // unwrap(Class<T> iface)

    /**
     * Check if the last column read had the value NULL
     * @return TRUE if the last value read was NULL, FALSE otherwise
     * @throws SQLException
     */
    @Override
    public boolean wasNull() throws SQLException
        {
        // This reports only the last value read through GetValue, and it stays FALSE until a value
        // is read.
        return WasNull;
        } // wasNull()

// -------------------------------------------- //
// -- The Following Method Are Not Supported -- //
// -------------------------------------------- //
    /**
     * Move the cursor to the given row number (not supported)
     * @throws SQLException always
     */
    @Override
    public boolean absolute(int row) throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // absolute(int row)

    /**
     * Move the cursor after the last row (not supported)
     * @throws SQLException always
     */
    @Override
    public void afterLast() throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // afterLast()

    /**
     * Move the cursor before the first row (not supported)
     * @throws SQLException always
     */
    @Override
    public void beforeFirst() throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // beforeFirst()

    /**
     * Cancel the updates made to the current row (not supported)
     * @throws SQLException always
     */
    @Override
    public void cancelRowUpdates() throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // cancelRowUpdates()

    /**
     * Delete the current row from the result set and the database (not supported)
     * @throws SQLException always
     */
    @Override
    public void deleteRow() throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // deleteRow()

    /**
     * Move the cursor to the first row (not supported)
     * @throws SQLException always
     */
    @Override
    public boolean first() throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // first()

    /**
     * Get the designated column as an Array (not supported)
     * @throws SQLException always
     */
    @Override
    public Array getArray(int column) throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // getArray(int column)

    /**
     * Get the labelled column as an Array (not supported)
     * @throws SQLException always
     */
    @Override
    public Array getArray(String label) throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // getArray(String label)

    /**
     * Get the name of the SQL cursor used by this result set (not supported)
     * @throws SQLException always
     */
    @Override
    public String getCursorName() throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // getCursorName()

    /**
     * Get the designated column as a national character stream (not supported)
     * @throws SQLException always
     */
    @Override
    public Reader getNCharacterStream(int column) throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // getNCharacterStream(int column)

    /**
     * Get the labelled column as a national character stream (not supported)
     * @throws SQLException always
     */
    @Override
    public Reader getNCharacterStream(String label) throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // getNCharacterStream(String label)

    /**
     * Get the designated column as an NClob (not supported)
     * @throws SQLException always
     */
    @Override
    public NClob getNClob(int column) throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // getNClob(int column)

    /**
     * Get the labelled column as an NClob (not supported)
     * @throws SQLException always
     */
    @Override
    public NClob getNClob(String label) throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // getNClob(String label)

    /**
     * Get the designated column as a national character string (not supported)
     * @throws SQLException always
     */
    @Override
    public String getNString(int column) throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // getNString(int column)

    /**
     * Get the labelled column as a national character string (not supported)
     * @throws SQLException always
     */
    @Override
    public String getNString(String label) throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // getNString(String label)

    /**
     * Get the designated column as an object through a type map (not supported)
     * @throws SQLException always
     */
    @Override
    public Object getObject(int column, Map<String, Class<?>> map) throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // getObject(int column, Map<String, Class<?>> map)

    /**
     * Get the labelled column as an object through a type map (not supported)
     * @throws SQLException always
     */
    @Override
    public Object getObject(String label, Map<String, Class<?>> map) throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // getObject(String label, Map<String, Class<?>> map)

    /**
     * Get the designated column as an object of the given class (not supported)
     * @throws SQLException always
     */
    @Override
    public <T> T getObject(int column, Class<T> type) throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // getObject(int column, Class<T> type)

    /**
     * Get the labelled column as an object of the given class (not supported)
     * @throws SQLException always
     */
    @Override
    public <T> T getObject(String label, Class<T> type) throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // getObject(String label, Class<T> type)

    /**
     * Get the designated column as a Ref (not supported)
     * @throws SQLException always
     */
    @Override
    public Ref getRef(int column) throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // getRef(int column)

    /**
     * Get the labelled column as a Ref (not supported)
     * @throws SQLException always
     */
    @Override
    public Ref getRef(String label) throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // getRef(String label)

    /**
     * Get the designated column as a RowId (not supported)
     * @throws SQLException always
     */
    @Override
    public RowId getRowId(int column) throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // getRowId(int column)

    /**
     * Get the labelled column as a RowId (not supported)
     * @throws SQLException always
     */
    @Override
    public RowId getRowId(String label) throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // getRowId(String label)

    /**
     * Get the designated column as an SQLXML (not supported)
     * @throws SQLException always
     */
    @Override
    public SQLXML getSQLXML(int column) throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // getSQLXML(int column)

    /**
     * Get the labelled column as an SQLXML (not supported)
     * @throws SQLException always
     */
    @Override
    public SQLXML getSQLXML(String label) throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // getSQLXML(String label)

    /**
     * Get the designated column as a stream of Unicode characters (deprecated) (not supported)
     * @throws SQLException always
     */
    @Deprecated
    @Override
    public java.io.InputStream getUnicodeStream(int column) throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // getUnicodeStream(int column)

    /**
     * Get the labelled column as a stream of Unicode characters (deprecated) (not supported)
     * @throws SQLException always
     */
    @Deprecated
    @Override
    public java.io.InputStream getUnicodeStream(String label) throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // getUnicodeStream(String label)

    /**
     * Get the designated column as a URL (not supported)
     * @throws SQLException always
     */
    @Override
    public URL getURL(int column) throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // getURL(int column)

    /**
     * Get the labelled column as a URL (not supported)
     * @throws SQLException always
     */
    @Override
    public URL getURL(String label) throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // getURL(String label)

    /**
     * Insert the contents of the insert row into the result set and the database (not supported)
     * @throws SQLException always
     */
    @Override
    public void insertRow() throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // insertRow()

    /**
     * Check if the cursor is after the last row (not supported)
     * @throws SQLException always
     */
    @Override
    public boolean isAfterLast() throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // isAfterLast()

    /**
     * Check if the cursor is before the first row (not supported)
     * @throws SQLException always
     */
    @Override
    public boolean isBeforeFirst() throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // isBeforeFirst()

    /**
     * Check if the cursor is on the first row (not supported)
     * @throws SQLException always
     */
    @Override
    public boolean isFirst() throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // isFirst()

    /**
     * Check if the cursor is on the last row (not supported)
     * @throws SQLException always
     */
    @Override
    public boolean isLast() throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // isLast()

    /**
     * Move the cursor to the last row (not supported)
     * @throws SQLException always
     */
    @Override
    public boolean last() throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // last()

    /**
     * Move the cursor back from the insert row (not supported)
     * @throws SQLException always
     */
    @Override
    public void moveToCurrentRow() throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // moveToCurrentRow()

    /**
     * Move the cursor to the insert row (not supported)
     * @throws SQLException always
     */
    @Override
    public void moveToInsertRow() throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // moveToInsertRow()

    /**
     * Move the cursor to the previous row (not supported)
     * @throws SQLException always
     */
    @Override
    public boolean previous() throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // previous()

    /**
     * Refresh the current row with its value in the database (not supported)
     * @throws SQLException always
     */
    @Override
    public void refreshRow() throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // refreshRow()

    /**
     * Move the cursor a relative number of rows (not supported)
     * @throws SQLException always
     */
    @Override
    public boolean relative(int rows) throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // relative(int rows)

    /**
     * Check if the current row has been deleted (not supported)
     * @throws SQLException always
     */
    @Override
    public boolean rowDeleted() throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // rowDeleted()

    /**
     * Check if the current row has been inserted (not supported)
     * @throws SQLException always
     */
    @Override
    public boolean rowInserted() throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // rowInserted()

    /**
     * Check if the current row has been updated (not supported)
     * @throws SQLException always
     */
    @Override
    public boolean rowUpdated() throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // rowUpdated()

    /**
     * Update the designated column with an Array (not supported)
     * @throws SQLException always
     */
    @Override
    public void updateArray(int column, Array x) throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // updateArray(int column, Array x)

    /**
     * Update the labelled column with an Array (not supported)
     * @throws SQLException always
     */
    @Override
    public void updateArray(String label, Array x) throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // updateArray(String label, Array x)

    /**
     * Update the designated column with an ASCII stream (not supported)
     * @throws SQLException always
     */
    @Override
    public void updateAsciiStream(int column, java.io.InputStream x) throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // updateAsciiStream(int column, java.io.InputStream x)

    /**
     * Update the labelled column with an ASCII stream (not supported)
     * @throws SQLException always
     */
    @Override
    public void updateAsciiStream(String label, java.io.InputStream x) throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // updateAsciiStream(String label, java.io.InputStream x)

    /**
     * Update the designated column with an ASCII stream (not supported)
     * @throws SQLException always
     */
    @Override
    public void updateAsciiStream(int column, java.io.InputStream x, int length) throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // updateAsciiStream(int column, java.io.InputStream x, int length)

    /**
     * Update the labelled column with an ASCII stream (not supported)
     * @throws SQLException always
     */
    @Override
    public void updateAsciiStream(String label, java.io.InputStream x, int length) throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // updateAsciiStream(String label, java.io.InputStream x, int length)

    /**
     * Update the designated column with an ASCII stream (not supported)
     * @throws SQLException always
     */
    @Override
    public void updateAsciiStream(int column, java.io.InputStream x, long length) throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // updateAsciiStream(int column, java.io.InputStream x, long length)

    /**
     * Update the labelled column with an ASCII stream (not supported)
     * @throws SQLException always
     */
    @Override
    public void updateAsciiStream(String label, java.io.InputStream x, long length) throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // updateAsciiStream(String label, java.io.InputStream x, long length)

    /**
     * Update the designated column with a BigDecimal (not supported)
     * @throws SQLException always
     */
    @Override
    public void updateBigDecimal(int column, BigDecimal x) throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // updateBigDecimal(int column, BigDecimal x)

    /**
     * Update the labelled column with a BigDecimal (not supported)
     * @throws SQLException always
     */
    @Override
    public void updateBigDecimal(String label, BigDecimal x) throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // updateBigDecimal(String label, BigDecimal x)

    /**
     * Update the designated column with a binary stream (not supported)
     * @throws SQLException always
     */
    @Override
    public void updateBinaryStream(int column, java.io.InputStream x) throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // updateBinaryStream(int column, java.io.InputStream x)

    /**
     * Update the labelled column with a binary stream (not supported)
     * @throws SQLException always
     */
    @Override
    public void updateBinaryStream(String label, java.io.InputStream x) throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // updateBinaryStream(String label, java.io.InputStream x)

    /**
     * Update the designated column with a binary stream (not supported)
     * @throws SQLException always
     */
    @Override
    public void updateBinaryStream(int column, java.io.InputStream x, int length) throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // updateBinaryStream(int column, java.io.InputStream x, int length)

    /**
     * Update the labelled column with a binary stream (not supported)
     * @throws SQLException always
     */
    @Override
    public void updateBinaryStream(String label, java.io.InputStream x, int length) throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // updateBinaryStream(String label, java.io.InputStream x, int length)

    /**
     * Update the designated column with a binary stream (not supported)
     * @throws SQLException always
     */
    @Override
    public void updateBinaryStream(int column, java.io.InputStream x, long length) throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // updateBinaryStream(int column, java.io.InputStream x, long length)

    /**
     * Update the labelled column with a binary stream (not supported)
     * @throws SQLException always
     */
    @Override
    public void updateBinaryStream(String label, java.io.InputStream x, long length) throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // updateBinaryStream(String label, java.io.InputStream x, long length)

    /**
     * Update the designated column with a Blob from a stream (not supported)
     * @throws SQLException always
     */
    @Override
    public void updateBlob(int column, java.io.InputStream x) throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // updateBlob(int column, java.io.InputStream x)

    /**
     * Update the labelled column with a Blob from a stream (not supported)
     * @throws SQLException always
     */
    @Override
    public void updateBlob(String label, java.io.InputStream x) throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // updateBlob(String label, java.io.InputStream x)

    /**
     * Update the designated column with a Blob from a stream (not supported)
     * @throws SQLException always
     */
    @Override
    public void updateBlob(int column, java.io.InputStream x, long length) throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // updateBlob(int column, java.io.InputStream x, long length)

    /**
     * Update the labelled column with a Blob from a stream (not supported)
     * @throws SQLException always
     */
    @Override
    public void updateBlob(String label, java.io.InputStream x, long length) throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // updateBlob(String label, java.io.InputStream x, long length)

    /**
     * Update the designated column with a Blob (not supported)
     * @throws SQLException always
     */
    @Override
    public void updateBlob(int column, java.sql.Blob x) throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // updateBlob(int column, java.sql.Blob x)

    /**
     * Update the labelled column with a Blob (not supported)
     * @throws SQLException always
     */
    @Override
    public void updateBlob(String label, java.sql.Blob x) throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // updateBlob(String label, java.sql.Blob x)

    /**
     * Update the designated column with a boolean (not supported)
     * @throws SQLException always
     */
    @Override
    public void updateBoolean(int column, boolean x) throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // updateBoolean(int column, boolean x)

    /**
     * Update the labelled column with a boolean (not supported)
     * @throws SQLException always
     */
    @Override
    public void updateBoolean(String label, boolean x) throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // updateBoolean(String label, boolean x)

    /**
     * Update the designated column with a byte (not supported)
     * @throws SQLException always
     */
    @Override
    public void updateByte(int column, byte x) throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // updateByte(int column, byte x)

    /**
     * Update the labelled column with a byte (not supported)
     * @throws SQLException always
     */
    @Override
    public void updateByte(String label, byte x) throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // updateByte(String label, byte x)

    /**
     * Update the designated column with a byte array (not supported)
     * @throws SQLException always
     */
    @Override
    public void updateBytes(int column, byte[] x) throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // updateBytes(int column, byte[] x)

    /**
     * Update the labelled column with a byte array (not supported)
     * @throws SQLException always
     */
    @Override
    public void updateBytes(String label, byte[] x) throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // updateBytes(String label, byte[] x)

    /**
     * Update the designated column with a character stream (not supported)
     * @throws SQLException always
     */
    @Override
    public void updateCharacterStream(int column, Reader x) throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // updateCharacterStream(int column, Reader x)

    /**
     * Update the labelled column with a character stream (not supported)
     * @throws SQLException always
     */
    @Override
    public void updateCharacterStream(String label, Reader x) throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // updateCharacterStream(String label, Reader x)

    /**
     * Update the designated column with a character stream (not supported)
     * @throws SQLException always
     */
    @Override
    public void updateCharacterStream(int column, Reader x, int length) throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // updateCharacterStream(int column, Reader x, int length)

    /**
     * Update the labelled column with a character stream (not supported)
     * @throws SQLException always
     */
    @Override
    public void updateCharacterStream(String label, Reader x, int length) throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // updateCharacterStream(String label, Reader x, int length)

    /**
     * Update the designated column with a character stream (not supported)
     * @throws SQLException always
     */
    @Override
    public void updateCharacterStream(int column, Reader x, long length) throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // updateCharacterStream(int column, Reader x, long length)

    /**
     * Update the labelled column with a character stream (not supported)
     * @throws SQLException always
     */
    @Override
    public void updateCharacterStream(String label, Reader x, long length) throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // updateCharacterStream(String label, Reader x, long length)

    /**
     * Update the designated column with a Clob from a reader (not supported)
     * @throws SQLException always
     */
    @Override
    public void updateClob(int column, Reader x) throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // updateClob(int column, Reader x)

    /**
     * Update the labelled column with a Clob from a reader (not supported)
     * @throws SQLException always
     */
    @Override
    public void updateClob(String label, Reader x) throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // updateClob(String label, Reader x)

    /**
     * Update the designated column with a Clob from a reader (not supported)
     * @throws SQLException always
     */
    @Override
    public void updateClob(int column, Reader x, long length) throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // updateClob(int column, Reader x, long length)

    /**
     * Update the labelled column with a Clob from a reader (not supported)
     * @throws SQLException always
     */
    @Override
    public void updateClob(String label, Reader x, long length) throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // updateClob(String label, Reader x, long length)

    /**
     * Update the designated column with a Clob (not supported)
     * @throws SQLException always
     */
    @Override
    public void updateClob(int column, java.sql.Clob x) throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // updateClob(int column, java.sql.Clob x)

    /**
     * Update the labelled column with a Clob (not supported)
     * @throws SQLException always
     */
    @Override
    public void updateClob(String label, java.sql.Clob x) throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // updateClob(String label, java.sql.Clob x)

    /**
     * Update the designated column with a Date (not supported)
     * @throws SQLException always
     */
    @Override
    public void updateDate(int column, Date x) throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // updateDate(int column, Date x)

    /**
     * Update the labelled column with a Date (not supported)
     * @throws SQLException always
     */
    @Override
    public void updateDate(String label, Date x) throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // updateDate(String label, Date x)

    /**
     * Update the designated column with a double (not supported)
     * @throws SQLException always
     */
    @Override
    public void updateDouble(int column, double x) throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // updateDouble(int column, double x)

    /**
     * Update the labelled column with a double (not supported)
     * @throws SQLException always
     */
    @Override
    public void updateDouble(String label, double x) throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // updateDouble(String label, double x)

    /**
     * Update the designated column with a float (not supported)
     * @throws SQLException always
     */
    @Override
    public void updateFloat(int column, float x) throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // updateFloat(int column, float x)

    /**
     * Update the labelled column with a float (not supported)
     * @throws SQLException always
     */
    @Override
    public void updateFloat(String label, float x) throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // updateFloat(String label, float x)

    /**
     * Update the designated column with an int (not supported)
     * @throws SQLException always
     */
    @Override
    public void updateInt(int column, int x) throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // updateInt(int column, int x)

    /**
     * Update the labelled column with an int (not supported)
     * @throws SQLException always
     */
    @Override
    public void updateInt(String label, int x) throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // updateInt(String label, int x)

    /**
     * Update the designated column with a long (not supported)
     * @throws SQLException always
     */
    @Override
    public void updateLong(int column, long x) throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // updateLong(int column, long x)

    /**
     * Update the labelled column with a long (not supported)
     * @throws SQLException always
     */
    @Override
    public void updateLong(String label, long x) throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // updateLong(String label, long x)

    /**
     * Update the designated column with a national character stream (not supported)
     * @throws SQLException always
     */
    @Override
    public void updateNCharacterStream(int column, Reader x) throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // updateNCharacterStream(int column, Reader x)

    /**
     * Update the labelled column with a national character stream (not supported)
     * @throws SQLException always
     */
    @Override
    public void updateNCharacterStream(String label, Reader x) throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // updateNCharacterStream(String label, Reader x)

    /**
     * Update the designated column with a national character stream (not supported)
     * @throws SQLException always
     */
    @Override
    public void updateNCharacterStream(int column, Reader x, long length) throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // updateNCharacterStream(int column, Reader x, long length)

    /**
     * Update the labelled column with a national character stream (not supported)
     * @throws SQLException always
     */
    @Override
    public void updateNCharacterStream(String label, Reader x, long length) throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // updateNCharacterStream(String label, Reader x, long length)

    /**
     * Update the designated column with an NClob from a reader (not supported)
     * @throws SQLException always
     */
    @Override
    public void updateNClob(int column, Reader x) throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // updateNClob(int column, Reader x)

    /**
     * Update the labelled column with an NClob from a reader (not supported)
     * @throws SQLException always
     */
    @Override
    public void updateNClob(String label, Reader x) throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // updateNClob(String label, Reader x)

    /**
     * Update the designated column with an NClob from a reader (not supported)
     * @throws SQLException always
     */
    @Override
    public void updateNClob(int column, Reader x, long length) throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // updateNClob(int column, Reader x, long length)

    /**
     * Update the labelled column with an NClob from a reader (not supported)
     * @throws SQLException always
     */
    @Override
    public void updateNClob(String label, Reader x, long length) throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // updateNClob(String label, Reader x, long length)

    /**
     * Update the designated column with an NClob (not supported)
     * @throws SQLException always
     */
    @Override
    public void updateNClob(int column, NClob x) throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // updateNClob(int column, NClob x)

    /**
     * Update the labelled column with an NClob (not supported)
     * @throws SQLException always
     */
    @Override
    public void updateNClob(String label, NClob x) throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // updateNClob(String label, NClob x)

    /**
     * Update the designated column with a national character string (not supported)
     * @throws SQLException always
     */
    @Override
    public void updateNString(int column, String x) throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // updateNString(int column, String x)

    /**
     * Update the labelled column with a national character string (not supported)
     * @throws SQLException always
     */
    @Override
    public void updateNString(String label, String x) throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // updateNString(String label, String x)

    /**
     * Update the designated column with NULL (not supported)
     * @throws SQLException always
     */
    @Override
    public void updateNull(int column) throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // updateNull(int column)

    /**
     * Update the labelled column with NULL (not supported)
     * @throws SQLException always
     */
    @Override
    public void updateNull(String label) throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // updateNull(String label)

    /**
     * Update the designated column with an object (not supported)
     * @throws SQLException always
     */
    @Override
    public void updateObject(int column, Object x) throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // updateObject(int column, Object x)

    /**
     * Update the labelled column with an object (not supported)
     * @throws SQLException always
     */
    @Override
    public void updateObject(String label, Object x) throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // updateObject(String label, Object x)

    /**
     * Update the designated column with an object (not supported)
     * @throws SQLException always
     */
    @Override
    public void updateObject(int column, Object x, int scaleOrLength) throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // updateObject(int column, Object x, int scaleOrLength)

    /**
     * Update the labelled column with an object (not supported)
     * @throws SQLException always
     */
    @Override
    public void updateObject(String label, Object x, int scaleOrLength) throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // updateObject(String label, Object x, int scaleOrLength)

    /**
     * Update the designated column with a Ref (not supported)
     * @throws SQLException always
     */
    @Override
    public void updateRef(int column, Ref x) throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // updateRef(int column, Ref x)

    /**
     * Update the labelled column with a Ref (not supported)
     * @throws SQLException always
     */
    @Override
    public void updateRef(String label, Ref x) throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // updateRef(String label, Ref x)

    /**
     * Update the designated column with a RowId (not supported)
     * @throws SQLException always
     */
    @Override
    public void updateRowId(int column, RowId x) throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // updateRowId(int column, RowId x)

    /**
     * Update the labelled column with a RowId (not supported)
     * @throws SQLException always
     */
    @Override
    public void updateRowId(String label, RowId x) throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // updateRowId(String label, RowId x)

    /**
     * Update the designated column with an SQLXML (not supported)
     * @throws SQLException always
     */
    @Override
    public void updateSQLXML(int column, SQLXML x) throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // updateSQLXML(int column, SQLXML x)

    /**
     * Update the labelled column with an SQLXML (not supported)
     * @throws SQLException always
     */
    @Override
    public void updateSQLXML(String label, SQLXML x) throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // updateSQLXML(String label, SQLXML x)

    /**
     * Update the designated column with a short (not supported)
     * @throws SQLException always
     */
    @Override
    public void updateShort(int column, short x) throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // updateShort(int column, short x)

    /**
     * Update the labelled column with a short (not supported)
     * @throws SQLException always
     */
    @Override
    public void updateShort(String label, short x) throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // updateShort(String label, short x)

    /**
     * Update the designated column with a String (not supported)
     * @throws SQLException always
     */
    @Override
    public void updateString(int column, String x) throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // updateString(int column, String x)

    /**
     * Update the labelled column with a String (not supported)
     * @throws SQLException always
     */
    @Override
    public void updateString(String label, String x) throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // updateString(String label, String x)

    /**
     * Update the designated column with a Time (not supported)
     * @throws SQLException always
     */
    @Override
    public void updateTime(int column, Time x) throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // updateTime(int column, Time x)

    /**
     * Update the labelled column with a Time (not supported)
     * @throws SQLException always
     */
    @Override
    public void updateTime(String label, Time x) throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // updateTime(String label, Time x)

    /**
     * Update the designated column with a Timestamp (not supported)
     * @throws SQLException always
     */
    @Override
    public void updateTimestamp(int column, Timestamp x) throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // updateTimestamp(int column, Timestamp x)

    /**
     * Update the labelled column with a Timestamp (not supported)
     * @throws SQLException always
     */
    @Override
    public void updateTimestamp(String label, Timestamp x) throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // updateTimestamp(String label, Timestamp x)

    /**
     * Update the database with the contents of the current row (not supported)
     * @throws SQLException always
     */
    @Override
    public void updateRow() throws SQLException
        {
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // updateRow()

// ----------------------------------------------------- //
// -- The Following Are Routines That Alter Java Types -- //
// ----------------------------------------------------- //
    /**
     * Convert an ODBC SQL type to java.sql.Types (java.sql.Types codes stay as they are)
     * @param type the ODBC SQL type
     * @return a JDBC data type
     */
    public static int GetJDBCType(int type)
        {
        // ODBC and java.sql.Types share the codes for most types, so only the codes that differ
        // are rewritten and every other value is returned unchanged. For example, 4 (INTEGER) and
        // 12 (VARCHAR) pass straight through. A code that is already a java.sql.Types value, such
        // as 91, also comes back unchanged, so calling this twice is harmless.
        switch (type)
            {
            // The ODBC 2 date and time codes become the JDBC codes: 9 becomes 91, 10 becomes 92
            // and 11 becomes 93.
            case 9: // SQL_DATE (ODBC 2)
                return Types.DATE;
            case 10: // SQL_TIME (ODBC 2)
                return Types.TIME;
            case 11: // SQL_TIMESTAMP (ODBC 2)
                return Types.TIMESTAMP;
            // Wide character types map to their non-wide JDBC forms (CHAR, VARCHAR, LONGVARCHAR),
            // not to the N* types, and a GUID reads as CHAR. Values of these columns are still
            // read as text.
            case -8: // SQL_WCHAR
            case -11: // SQL_GUID
                return Types.CHAR;
            case -9: // SQL_WVARCHAR
                return Types.VARCHAR;
            case -10: // SQL_WLONGVARCHAR
                return Types.LONGVARCHAR;
            }
        return type;
        } // GetJDBCType(int type)

    /**
     * Get the type name of a java.sql.Types code
     * @param jdbcType the java.sql.Types code
     * @return the data type name, OTHER for an unknown code
     */
    public static String GetJDBCTypeName(int jdbcType)
        {
        try
            {
            // JDBCType.valueOf(int) throws IllegalArgumentException for a code it does not define.
            // Such a code falls back to OTHER instead of failing. For example, 12 gives VARCHAR.
            return JDBCType.valueOf(jdbcType).getName();
            }
        catch (IllegalArgumentException e)
            {
            // An unknown code is reported as OTHER rather than raising an error.
            return JDBCType.OTHER.getName();
            }
        } // GetJDBCTypeName(int jdbcType)

    } // class ResultSet
// end-of-file
