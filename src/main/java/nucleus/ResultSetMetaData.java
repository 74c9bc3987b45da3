/*
 * Builds the JDBC column metadata for one result set once, in the constructor, and stores it in
 * parallel per-column arrays that every getter later reads. For catalog function codes 1 to 16 the
 * column names, types, sizes and nullability come from fixed layouts written out in the
 * constructor. For code 0 and any other code, each column is described through native Driver calls
 * on the connection and statement handles. Code 17 takes a fixed count of 18 columns but its
 * details come from the driver. The public getters check a 1-based column index and read the
 * arrays or return constants, and Close only drops the parent references, so answers already built
 * stay available.
 */
package nucleus;

import java.sql.SQLException;
import java.sql.Types;

/**
 * Metadata is fully built by the constructor and is not refreshed afterwards. Only Close changes
 * instance state after construction, so the per-column answers stay the same for the life of the
 * object.
 */
public class ResultSetMetaData implements java.sql.ResultSetMetaData 
    {
    private Connection connection; // parent connection
    private Statement statement; // parent statement
    /**
     * A value of zero or more is returned as is by GetSTMT. A negative value makes GetSTMT fall
     * back to the parent statement's handle. Close stores -1 here so that the fallback is taken.
     */
    private int hstmt; // ODBC statement handle
    /**
     * Selects the branch in both switches of the constructor, first for the column count and then
     * for the column layout. The two switches must agree on the count for a given code.
     */
    private int catalogType; // catalog function type
    /**
     * Sets the length of every per-column array and the upper bound that every indexed getter
     * checks. The arrays are 0-based while the JDBC column index is 1-based, hence the column-1 in
     * each getter.
     */
    private int ColumnCount; // number of columns in this result set
    /**
     * Read once from the connection at construction. getCatalogName returns this same value for
     * every column.
     */
    private String CatalogName; // name of catalog
    /**
     * Parallel to the other per-column arrays: entry i of each describes JDBC column i+1.
     * FindColumn searches this array, so every entry up to ColumnCount must be non-null, which the
     * constructor ensures for both the catalog and the driver path.
     */
    private String[] Name; // column names
    private String[] TypeName; // column type names
    /**
     * Holds the value returned by GetJDBCType, not the raw code the driver supplied. isSigned and
     * isSearchable test these stored values against java.sql.Types constants.
     */
    private int[] Type; // column types
    private int[] Length; // column data types lenghtes
    private int[] Precision; // column data types precisions
    private int[] Scale; // column data types scales
    private int[] Display; // maximum column display lengthes
    /**
     * The catalog layouts only ever store columnNullable or columnNoNulls. columnNullableUnknown
     * comes only from the driver path, when the driver reports 2 or any value other than 0 and 1.
     */
    private int[] Nullable; // nullable columns (ResultSetMetaData.columnNullable, ResultSetMetaData.columnNoNulls, ResultSetMetaData.columnNullableUnknown)
    /**
     * Holds the class's own UPDATABLE_* codes, which differ from the driver's numbering. The
     * driver's 0 is read only and is stored as UPDATABLE_READ (2), and the driver's 1 is stored as
     * UPDATABLE_WRITE (1). Every catalog layout stores UPDATABLE_READ.
     */
    private int[] Updatable; // updatable columns (0 - unknown, 1 - write, 2 - read)

    /**
     * The BOOLEAN_* sizes are used only for the NON_UNIQUE column of getIndexInfo, and that column
     * is still typed INTEGER.
     */
    private static final int BOOLEAN_LENGTH = 1; // length of BOOLEAN
    private static final int BOOLEAN_PRECISION = 1; // precision of BOOLEAN
    private static final int BOOLEAN_SCALE = 0; // scale of BOOLEAN
    /**
     * Worked number: the longest text form is "false", which has 5 characters, against 4 for
     * "true".
     */
    private static final int BOOLEAN_DISPLAY = 5; // BOOLEAN maximum display column length (false)
    private static final int SMALLINT_LENGTH = 2; // length of SMALLINT
    private static final int SMALLINT_PRECISION = 5; // precision of SMALLINT
    private static final int SMALLINT_SCALE = 0; // scale of SMALLINT
    /**
     * Worked number: "-32768" is the widest value, a sign plus five digits, which is 6 characters
     * and one more than SMALLINT_PRECISION.
     */
    private static final int SMALLINT_DISPLAY = 6; // SMALLINT maximum display column length (-32768)
    private static final int INTEGER_LENGTH = 4; // length of INTEGER
    private static final int INTEGER_PRECISION = 10; // precision of INTEGER
    private static final int INTEGER_SCALE = 0; // scale of INTEGER
    /**
     * Worked number: "-2147483648" is a sign plus ten digits, 11 characters, which is
     * INTEGER_PRECISION plus one for the minus sign.
     */
    private static final int INTEGER_DISPLAY = 11; // INTEGER maximum display column length (-2147483648)
    /**
     * The three codes below are this class's own numbering. The driver-path switch maps the
     * driver's 0, 1 and 2 onto them in a different order.
     */
    private static final int UPDATABLE_UNKNOWN = 0; // unknown whether column is updatable
    private static final int UPDATABLE_WRITE = 1; // the column can be updated
    private static final int UPDATABLE_READ = 2; // the column can not be updated (read only)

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
        // A connection that was never set or was dropped by Close gives
        // ERROR_CONNECTION_NOT_OPENED here instead of a NullPointerException. This check is
        // reached only on the driver path, because the catalog layouts never ask for the
        // connection handle.
        if (connection == null)
            throw Driver.Exception(Driver.ERROR_CONNECTION_NOT_OPENED);
        // The handle is requested fresh on each call rather than cached in this object.
        return connection.getDBC(); // get ODBC connection handle
        }
    /**
     * Get ODBC statement result set handle
     * @return the statement handle
     * @throws SQLException if the metadata object is already closed
     */
    private int GetSTMT() throws SQLException
        {
        // A handle given directly to the constructor takes priority over the parent statement.
        // Zero counts as a valid handle; only negative values fall through.
        if(hstmt >= 0)
            return hstmt;
        // Reached only when no direct handle was given or after Close. After Close the statement
        // is also null, so this throws ERROR_CURSOR_NOT_OPENED.
        if(statement == null)
            throw Driver.Exception(Driver.ERROR_CURSOR_NOT_OPENED);
        // The parent statement supplies its current handle, so the result depends on that
        // statement's state at the time of the call.
        return statement.getSTMT(); // get ODBC statement handle
        }
    /**
     * Create result set metadata to select from system catalog with JDBC API call
     * @param connection the connection handle
     * @param statement the statement handle
     * @param hstmt the ODBC statement handle
     * @param catalog the catalog function code (0=query, 1=getCatalogs, 2=getSchemas, 3=getTableTypes, 4=getTables, 5=getTablePrivileges, 6=getColumns, 7=getColumnPrivileges, 8=getProcedures, 9=getProcedureColumns, 10=getPrimaryKeys, 11=getImportedKeys, 12=getExportedKeys, 13=getCrossReference, 14=getVersionColumns, 15=getIndexInfo, 16=getBestRowIdentifier)
     * @throws SQLException
     */
    public ResultSetMetaData(Connection connection, Statement statement, int hstmt, int catalog) throws SQLException
        {
        // The connection must be non-null even for catalog codes, because the catalog name is read
        // from it further down without a null check.
        this.connection = connection; // save connection
        this.statement = statement; // save statement
        // Pass a negative value to make GetSTMT use the parent statement's handle on the driver
        // path.
        this.hstmt = hstmt; // save statement handle
        catalogType = catalog; // get catalog function type
        int index; // column index
        
        // Both fields are reset before the switch so that each path starts from the same empty
        // state.
        CatalogName = null;
        ColumnCount = 0;
        // The first switch only fixes the column count, because the arrays below are sized from
        // it. For every code from 1 to 16, the second switch fills exactly this many entries for
        // that code.
        switch (catalogType)
            {
            case 1: // getCatalogs
                ColumnCount = 1;
                break;
            case 2: // getSchemas
                ColumnCount = 2;
                break;
            case 3: // getTableTypes
                ColumnCount = 1;
                break;
            case 4: // getTables
                ColumnCount = 5;
                break;
            case 5: // getTablePrivileges
                ColumnCount = 7;
                break;
            case 6: // getColumns
                ColumnCount = 18;
                break;
            case 7: // getColumnPrivileges
                ColumnCount = 8;
                break;
            case 8: // getProcedures
                ColumnCount = 8;
                break;
            case 9: // getProcedureColumns
                ColumnCount = 13;
                break;
            case 10: // getPrimaryKeys
                ColumnCount = 6;
                break;
            case 11: // getImportedKeys
                ColumnCount = 14;
                break;
            case 12: // getExportedKeys
                ColumnCount = 14;
                break;
            case 13: // getCrossReference
                ColumnCount = 14;
                break;
            case 14: // getVersionColumns
                ColumnCount = 8;
                break;
            case 15: // getIndexInfo
                ColumnCount = 13;
                break;
            case 16: // getBestRowIdentifier
                ColumnCount = 8;
                break;
            // Code 17 has a fixed count of 18 but no layout case in the second switch. It
            // therefore falls into the default branch there, and its 18 columns are described by
            // the driver one by one.
            case 17:
                ColumnCount = 18;
                break;
            // Code 0 and any code not listed above ask the driver how many columns the statement
            // yields. This requires both an open connection and a valid statement handle,
            // otherwise GetDBC or GetSTMT throws.
            case 0: // regular select
            default:
                // GetDBC is evaluated before GetSTMT, so a missing connection is reported ahead of
                // a missing statement.
                ColumnCount = Driver.JDBCGetIRDCount(GetDBC(), GetSTMT());
                break;
            }

        // This runs after the count is known and before any array is allocated. A failure here
        // stops construction before any per-column work is done.
        CatalogName = this.connection.GetCatalogName(); // get catalog name
        // A null catalog name is reported as ERROR_MEMORY rather than being stored, so
        // getCatalogName never returns null from a constructed object.
        if (CatalogName == null)
            throw Driver.Exception(Driver.ERROR_MEMORY);

        // initialize the columns metadata
        Name = new String[ColumnCount];
        Type = new int[ColumnCount];
        TypeName = new String[ColumnCount];
        Length = new int[ColumnCount];
        Precision = new int[ColumnCount];
        Scale = new int[ColumnCount];
        Display = new int[ColumnCount];
        Nullable = new int[ColumnCount];
        Updatable = new int[ColumnCount];

        // The second switch fills index 0 to ColumnCount-1 for the chosen code. An index written
        // past the count from the first switch throws ArrayIndexOutOfBoundsException, and an index
        // left unwritten keeps a null Name that would break FindColumn.
        switch(catalogType)
            {
            // Every catalog layout below follows the same pattern for each column: name, converted
            // type, type name, size triple, nullability, and UPDATABLE_READ. Strings use size 128,
            // free-text columns 254, and flag columns 3.
            case 1: // getCatalogs
                // 1.TABLE_CAT
                index = 0;
                Name[index] = "TABLE_CAT";
                // The java.sql.Types code is passed through the same GetJDBCType conversion that
                // the driver path uses, so Type always holds a converted value.
                Type[index] = GetJDBCType(Types.VARCHAR);
                TypeName[index] = GetJDBCTypeName(Types.VARCHAR);
                Length[index] = 128;
                Precision[index] = 128;
                Scale[index] = 0;
                Display[index] = 128;
                // TABLE_CAT is declared non-null in this one-column layout, unlike the same column
                // in the getTables and privileges layouts, where it is nullable.
                Nullable[index] = columnNoNulls;
                Updatable[index] = UPDATABLE_READ;
                break;
            case 2: // getSchemas
                // 1.TABLE_SCHEM
                index = 0;
                Name[index] = "TABLE_SCHEM";
                Type[index] = GetJDBCType(Types.VARCHAR);
                TypeName[index] = GetJDBCTypeName(Types.VARCHAR);
                Length[index] = 128;
                Precision[index] = 128;
                Scale[index] = 0;
                Display[index] = 128;
                Nullable[index] = columnNoNulls;
                Updatable[index] = UPDATABLE_READ;
                // 2.TABLE_CATALOG
                index = 1;
                Name[index] = "TABLE_CATALOG";
                Type[index] = GetJDBCType(Types.VARCHAR);
                TypeName[index] = GetJDBCTypeName(Types.VARCHAR);
                Length[index] = 128;
                Precision[index] = 128;
                Scale[index] = 0;
                Display[index] = 128;
                Nullable[index] = columnNoNulls;
                Updatable[index] = UPDATABLE_READ;
                break;
            case 3: // getTableTypes
                // 1.TABLE_TYPE
                index = 0;
                Name[index] = "TABLE_TYPE";
                Type[index] = GetJDBCType(Types.VARCHAR);
                TypeName[index] = GetJDBCTypeName(Types.VARCHAR);
                Length[index] = 128;
                Precision[index] = 128;
                Scale[index] = 0;
                Display[index] = 128;
                Nullable[index] = columnNoNulls;
                Updatable[index] = UPDATABLE_READ;
                break;
            // In this layout, catalog, schema and remarks allow nulls, while name and type are
            // declared non-null.
            case 4: // getTables
                // 1.TABLE_CAT
                index = 0;
                Name[index] = "TABLE_CAT";
                Type[index] = GetJDBCType(Types.VARCHAR);
                TypeName[index] = GetJDBCTypeName(Types.VARCHAR);
                Length[index] = 128;
                Precision[index] = 128;
                Scale[index] = 0;
                Display[index] = 128;
                Nullable[index] = columnNullable;
                Updatable[index] = UPDATABLE_READ;
                // 2.TABLE_SCHEM
                index = 1;
                Name[index] = "TABLE_SCHEM";
                Type[index] = GetJDBCType(Types.VARCHAR);
                TypeName[index] = GetJDBCTypeName(Types.VARCHAR);
                Length[index] = 128;
                Precision[index] = 128;
                Scale[index] = 0;
                Display[index] = 128;
                Nullable[index] = columnNullable;
                Updatable[index] = UPDATABLE_READ;
                // 3.TABLE_NAME
                index = 2;
                Name[index] = "TABLE_NAME";
                Type[index] = GetJDBCType(Types.VARCHAR);
                TypeName[index] = GetJDBCTypeName(Types.VARCHAR);
                Length[index] = 128;
                Precision[index] = 128;
                Scale[index] = 0;
                Display[index] = 128;
                Nullable[index] = columnNoNulls;
                Updatable[index] = UPDATABLE_READ;
                // 4.TABLE_TYPE
                index = 3;
                Name[index] = "TABLE_TYPE";
                Type[index] = GetJDBCType(Types.VARCHAR);
                TypeName[index] = GetJDBCTypeName(Types.VARCHAR);
                Length[index] = 128;
                Precision[index] = 128;
                Scale[index] = 0;
                Display[index] = 128;
                Nullable[index] = columnNoNulls;
                Updatable[index] = UPDATABLE_READ;
                // 5.REMARKS
                index = 4;
                Name[index] = "REMARKS";
                Type[index] = GetJDBCType(Types.VARCHAR);
                TypeName[index] = GetJDBCTypeName(Types.VARCHAR);
                // Free-text columns such as REMARKS are sized 254 in length, precision and
                // display, against 128 for identifier columns.
                Length[index] = 254;
                Precision[index] = 254;
                Scale[index] = 0;
                Display[index] = 254;
                Nullable[index] = columnNullable;
                Updatable[index] = UPDATABLE_READ;
                break;
            case 5: // getTablePrivileges
                // 1.TABLE_CAT
                index = 0;
                Name[index] = "TABLE_CAT";
                Type[index] = GetJDBCType(Types.VARCHAR);
                TypeName[index] = GetJDBCTypeName(Types.VARCHAR);
                Length[index] = 128;
                Precision[index] = 128;
                Scale[index] = 0;
                Display[index] = 128;
                Nullable[index] = columnNullable;
                Updatable[index] = UPDATABLE_READ;
                // 2.TABLE_SCHEM
                index = 1;
                Name[index] = "TABLE_SCHEM";
                Type[index] = GetJDBCType(Types.VARCHAR);
                TypeName[index] = GetJDBCTypeName(Types.VARCHAR);
                Length[index] = 128;
                Precision[index] = 128;
                Scale[index] = 0;
                Display[index] = 128;
                Nullable[index] = columnNullable;
                Updatable[index] = UPDATABLE_READ;
                // 3.TABLE_NAME
                index = 2;
                Name[index] = "TABLE_NAME";
                Type[index] = GetJDBCType(Types.VARCHAR);
                TypeName[index] = GetJDBCTypeName(Types.VARCHAR);
                Length[index] = 128;
                Precision[index] = 128;
                Scale[index] = 0;
                Display[index] = 128;
                Nullable[index] = columnNoNulls;
                Updatable[index] = UPDATABLE_READ;
                // 4.GRANTOR
                index = 3;
                Name[index] = "GRANTOR";
                Type[index] = GetJDBCType(Types.VARCHAR);
                TypeName[index] = GetJDBCTypeName(Types.VARCHAR);
                Length[index] = 128;
                Precision[index] = 128;
                Scale[index] = 0;
                Display[index] = 128;
                Nullable[index] = columnNullable;
                Updatable[index] = UPDATABLE_READ;
                // 5.GRANTEE
                index = 4;
                Name[index] = "GRANTEE";
                Type[index] = GetJDBCType(Types.VARCHAR);
                TypeName[index] = GetJDBCTypeName(Types.VARCHAR);
                Length[index] = 128;
                Precision[index] = 128;
                Scale[index] = 0;
                Display[index] = 128;
                Nullable[index] = columnNoNulls;
                Updatable[index] = UPDATABLE_READ;
                // 6.PRIVILEGE
                index = 5;
                Name[index] = "PRIVILEGE";
                Type[index] = GetJDBCType(Types.VARCHAR);
                TypeName[index] = GetJDBCTypeName(Types.VARCHAR);
                Length[index] = 128;
                Precision[index] = 128;
                Scale[index] = 0;
                Display[index] = 128;
                Nullable[index] = columnNoNulls;
                Updatable[index] = UPDATABLE_READ;
                // 7.IS_GRANTABLE
                index = 6;
                Name[index] = "IS_GRANTABLE";
                Type[index] = GetJDBCType(Types.VARCHAR);
                TypeName[index] = GetJDBCTypeName(Types.VARCHAR);
                // A size of 3 fits the longest flag text "YES"; IS_NULLABLE in the getColumns
                // layout uses the same size.
                Length[index] = 3;
                Precision[index] = 3;
                Scale[index] = 0;
                Display[index] = 3;
                Nullable[index] = columnNullable;
                Updatable[index] = UPDATABLE_READ;
                break;
            // This layout has 18 columns, so the count of 18 set for code 6 in the first switch
            // must stay in step with it.
            case 6: // getColumns
                // 1.TABLE_CAT
                index = 0;
                Name[index] = "TABLE_CAT";
                Type[index] = GetJDBCType(Types.VARCHAR);
                TypeName[index] = GetJDBCTypeName(Types.VARCHAR);
                Length[index] = 128;
                Precision[index] = 128;
                Scale[index] = 0;
                Display[index] = 128;
                Nullable[index] = columnNullable;
                Updatable[index] = UPDATABLE_READ;
                // 2.TABLE_SCHEM
                index = 1;
                Name[index] = "TABLE_SCHEM";
                Type[index] = GetJDBCType(Types.VARCHAR);
                TypeName[index] = GetJDBCTypeName(Types.VARCHAR);
                Length[index] = 128;
                Precision[index] = 128;
                Scale[index] = 0;
                Display[index] = 128;
                Nullable[index] = columnNullable;
                Updatable[index] = UPDATABLE_READ;
                // 3.TABLE_NAME
                index = 2;
                Name[index] = "TABLE_NAME";
                Type[index] = GetJDBCType(Types.VARCHAR);
                TypeName[index] = GetJDBCTypeName(Types.VARCHAR);
                Length[index] = 128;
                Precision[index] = 128;
                Scale[index] = 0;
                Display[index] = 128;
                Nullable[index] = columnNoNulls;
                Updatable[index] = UPDATABLE_READ;
                // 4.COLUMN_NAME
                index = 3;
                Name[index] = "COLUMN_NAME";
                Type[index] = GetJDBCType(Types.VARCHAR);
                TypeName[index] = GetJDBCTypeName(Types.VARCHAR);
                Length[index] = 128;
                Precision[index] = 128;
                Scale[index] = 0;
                Display[index] = 128;
                Nullable[index] = columnNoNulls;
                Updatable[index] = UPDATABLE_READ;
                // 5.DATA_TYPE
                index = 4;
                Name[index] = "DATA_TYPE";
                // Numeric catalog columns take their sizes from the SMALLINT_* or INTEGER_*
                // constants, so every SMALLINT column reports a display size of 6 and every
                // INTEGER column 11.
                Type[index] = GetJDBCType(Types.SMALLINT);
                TypeName[index] = GetJDBCTypeName(Types.SMALLINT);
                Length[index] = SMALLINT_LENGTH;
                Precision[index] = SMALLINT_PRECISION;
                Scale[index] = SMALLINT_SCALE;
                Display[index] = SMALLINT_DISPLAY;
                Nullable[index] = columnNoNulls;
                Updatable[index] = UPDATABLE_READ;
                // 6.TYPE_NAME
                index = 5;
                Name[index] = "TYPE_NAME";
                Type[index] = GetJDBCType(Types.VARCHAR);
                TypeName[index] = GetJDBCTypeName(Types.VARCHAR);
                Length[index] = 128;
                Precision[index] = 128;
                Scale[index] = 0;
                Display[index] = 128;
                Nullable[index] = columnNoNulls;
                Updatable[index] = UPDATABLE_READ;
                // 7.COLUMN_SIZE
                index = 6;
                Name[index] = "COLUMN_SIZE";
                Type[index] = GetJDBCType(Types.INTEGER);
                TypeName[index] = GetJDBCTypeName(Types.INTEGER);
                Length[index] = INTEGER_LENGTH;
                Precision[index] = INTEGER_PRECISION;
                Scale[index] = INTEGER_SCALE;
                Display[index] = INTEGER_DISPLAY;
                Nullable[index] = columnNoNulls;
                Updatable[index] = UPDATABLE_READ;
                // 8.BUFFER_LENGTH
                index = 7;
                // Like every INTEGER column in this layout, BUFFER_LENGTH is marked columnNoNulls.
                Name[index] = "BUFFER_LENGTH";
                Type[index] = GetJDBCType(Types.INTEGER);
                TypeName[index] = GetJDBCTypeName(Types.INTEGER);
                Length[index] = INTEGER_LENGTH;
                Precision[index] = INTEGER_PRECISION;
                Scale[index] = INTEGER_SCALE;
                Display[index] = INTEGER_DISPLAY;
                Nullable[index] = columnNoNulls;
                Updatable[index] = UPDATABLE_READ;
                // 9.DECIMAL_DIGITS
                index = 8;
                Name[index] = "DECIMAL_DIGITS";
                Type[index] = GetJDBCType(Types.INTEGER);
                TypeName[index] = GetJDBCTypeName(Types.INTEGER);
                Length[index] = INTEGER_LENGTH;
                Precision[index] = INTEGER_PRECISION;
                Scale[index] = INTEGER_SCALE;
                Display[index] = INTEGER_DISPLAY;
                Nullable[index] = columnNoNulls;
                Updatable[index] = UPDATABLE_READ;
                // 10.NUM_PREC_RADIX
                index = 9;
                Name[index] = "NUM_PREC_RADIX";
                Type[index] = GetJDBCType(Types.INTEGER);
                TypeName[index] = GetJDBCTypeName(Types.INTEGER);
                Length[index] = INTEGER_LENGTH;
                Precision[index] = INTEGER_PRECISION;
                Scale[index] = INTEGER_SCALE;
                Display[index] = INTEGER_DISPLAY;
                Nullable[index] = columnNoNulls;
                Updatable[index] = UPDATABLE_READ;
                // 11.NULLABLE
                index = 10;
                Name[index] = "NULLABLE";
                Type[index] = GetJDBCType(Types.INTEGER);
                TypeName[index] = GetJDBCTypeName(Types.INTEGER);
                Length[index] = INTEGER_LENGTH;
                Precision[index] = INTEGER_PRECISION;
                Scale[index] = INTEGER_SCALE;
                Display[index] = INTEGER_DISPLAY;
                Nullable[index] = columnNoNulls;
                Updatable[index] = UPDATABLE_READ;
                // 12.REMARKS
                index = 11;
                Name[index] = "REMARKS";
                Type[index] = GetJDBCType(Types.VARCHAR);
                TypeName[index] = GetJDBCTypeName(Types.VARCHAR);
                Length[index] = 254;
                Precision[index] = 254;
                Scale[index] = 0;
                Display[index] = 254;
                Nullable[index] = columnNullable;
                Updatable[index] = UPDATABLE_READ;
                // 13.COLUMN_DEF
                index = 12;
                Name[index] = "COLUMN_DEF";
                Type[index] = GetJDBCType(Types.VARCHAR);
                TypeName[index] = GetJDBCTypeName(Types.VARCHAR);
                Length[index] = 254;
                Precision[index] = 254;
                Scale[index] = 0;
                Display[index] = 254;
                Nullable[index] = columnNullable;
                Updatable[index] = UPDATABLE_READ;
                // 14.SQL_DATA_TYPE
                index = 13;
                Name[index] = "SQL_DATA_TYPE";
                Type[index] = GetJDBCType(Types.INTEGER);
                TypeName[index] = GetJDBCTypeName(Types.INTEGER);
                Length[index] = INTEGER_LENGTH;
                Precision[index] = INTEGER_PRECISION;
                Scale[index] = INTEGER_SCALE;
                Display[index] = INTEGER_DISPLAY;
                Nullable[index] = columnNoNulls;
                Updatable[index] = UPDATABLE_READ;
                // 15.SQL_DATETIME_SUB
                index = 14;
                Name[index] = "SQL_DATETIME_SUB";
                Type[index] = GetJDBCType(Types.INTEGER);
                TypeName[index] = GetJDBCTypeName(Types.INTEGER);
                Length[index] = INTEGER_LENGTH;
                Precision[index] = INTEGER_PRECISION;
                Scale[index] = INTEGER_SCALE;
                Display[index] = INTEGER_DISPLAY;
                Nullable[index] = columnNoNulls;
                Updatable[index] = UPDATABLE_READ;
                // 16.CHAR_OCTET_LENGTH
                index = 15;
                Name[index] = "CHAR_OCTET_LENGTH";
                Type[index] = GetJDBCType(Types.INTEGER);
                TypeName[index] = GetJDBCTypeName(Types.INTEGER);
                Length[index] = INTEGER_LENGTH;
                Precision[index] = INTEGER_PRECISION;
                Scale[index] = INTEGER_SCALE;
                Display[index] = INTEGER_DISPLAY;
                Nullable[index] = columnNoNulls;
                Updatable[index] = UPDATABLE_READ;
                // 17.ORDINAL_POSITION
                index = 16;
                Name[index] = "ORDINAL_POSITION";
                Type[index] = GetJDBCType(Types.INTEGER);
                TypeName[index] = GetJDBCTypeName(Types.INTEGER);
                Length[index] = INTEGER_LENGTH;
                Precision[index] = INTEGER_PRECISION;
                Scale[index] = INTEGER_SCALE;
                Display[index] = INTEGER_DISPLAY;
                Nullable[index] = columnNoNulls;
                Updatable[index] = UPDATABLE_READ;
                // 18.IS_NULLABLE <"NO"|"YES"|"">
                index = 17;
                Name[index] = "IS_NULLABLE";
                Type[index] = GetJDBCType(Types.VARCHAR);
                TypeName[index] = GetJDBCTypeName(Types.VARCHAR);
                Length[index] = 3;
                Precision[index] = 3;
                Scale[index] = 0;
                Display[index] = 3;
                Nullable[index] = columnNoNulls;
                Updatable[index] = UPDATABLE_READ;
                break;
            // Same shape as the getTablePrivileges layout with COLUMN_NAME inserted at position 4,
            // which moves GRANTOR, GRANTEE, PRIVILEGE and IS_GRANTABLE one index later.
            case 7: // getColumnPrivileges
                // 1.TABLE_CAT
                index = 0;
                Name[index] = "TABLE_CAT";
                Type[index] = GetJDBCType(Types.VARCHAR);
                TypeName[index] = GetJDBCTypeName(Types.VARCHAR);
                Length[index] = 128;
                Precision[index] = 128;
                Scale[index] = 0;
                Display[index] = 128;
                Nullable[index] = columnNullable;
                Updatable[index] = UPDATABLE_READ;
                // 2.TABLE_SCHEM
                index = 1;
                Name[index] = "TABLE_SCHEM";
                Type[index] = GetJDBCType(Types.VARCHAR);
                TypeName[index] = GetJDBCTypeName(Types.VARCHAR);
                Length[index] = 128;
                Precision[index] = 128;
                Scale[index] = 0;
                Display[index] = 128;
                Nullable[index] = columnNullable;
                Updatable[index] = UPDATABLE_READ;
                // 3.TABLE_NAME
                index = 2;
                Name[index] = "TABLE_NAME";
                Type[index] = GetJDBCType(Types.VARCHAR);
                TypeName[index] = GetJDBCTypeName(Types.VARCHAR);
                Length[index] = 128;
                Precision[index] = 128;
                Scale[index] = 0;
                Display[index] = 128;
                Nullable[index] = columnNoNulls;
                Updatable[index] = UPDATABLE_READ;
                // 4.COLUMN_NAME
                index = 3;
                Name[index] = "COLUMN_NAME";
                Type[index] = GetJDBCType(Types.VARCHAR);
                TypeName[index] = GetJDBCTypeName(Types.VARCHAR);
                Length[index] = 128;
                Precision[index] = 128;
                Scale[index] = 0;
                Display[index] = 128;
                Nullable[index] = columnNoNulls;
                Updatable[index] = UPDATABLE_READ;
                // 5.GRANTOR
                index = 4;
                Name[index] = "GRANTOR";
                Type[index] = GetJDBCType(Types.VARCHAR);
                TypeName[index] = GetJDBCTypeName(Types.VARCHAR);
                Length[index] = 128;
                Precision[index] = 128;
                Scale[index] = 0;
                Display[index] = 128;
                Nullable[index] = columnNullable;
                Updatable[index] = UPDATABLE_READ;
                // 6.GRANTEE
                index = 5;
                Name[index] = "GRANTEE";
                Type[index] = GetJDBCType(Types.VARCHAR);
                TypeName[index] = GetJDBCTypeName(Types.VARCHAR);
                Length[index] = 128;
                Precision[index] = 128;
                Scale[index] = 0;
                Display[index] = 128;
                Nullable[index] = columnNoNulls;
                Updatable[index] = UPDATABLE_READ;
                // 7.PRIVILEGE
                index = 6;
                Name[index] = "PRIVILEGE";
                Type[index] = GetJDBCType(Types.VARCHAR);
                TypeName[index] = GetJDBCTypeName(Types.VARCHAR);
                Length[index] = 128;
                Precision[index] = 128;
                Scale[index] = 0;
                Display[index] = 128;
                Nullable[index] = columnNoNulls;
                Updatable[index] = UPDATABLE_READ;
                // 8.IS_GRANTABLE
                index = 7;
                Name[index] = "IS_GRANTABLE";
                Type[index] = GetJDBCType(Types.VARCHAR);
                TypeName[index] = GetJDBCTypeName(Types.VARCHAR);
                Length[index] = 3;
                Precision[index] = 3;
                Scale[index] = 0;
                Display[index] = 3;
                Nullable[index] = columnNullable;
                Updatable[index] = UPDATABLE_READ;
                break;
            // Positions 4 to 6 share the name "unused" with size 1. FindColumn returns the first
            // match, so a lookup of "unused" gives 4 and never 5 or 6.
            case 8: // getProcedures
                // 1.PROCEDURE_CAT
                index = 0;
                Name[index] = "PROCEDURE_CAT";
                Type[index] = GetJDBCType(Types.VARCHAR);
                TypeName[index] = GetJDBCTypeName(Types.VARCHAR);
                Length[index] = 128;
                Precision[index] = 128;
                Scale[index] = 0;
                Display[index] = 128;
                Nullable[index] = columnNullable;
                Updatable[index] = UPDATABLE_READ;
                // 2.PROCEDURE_SCHEM
                index = 1;
                Name[index] = "PROCEDURE_SCHEM";
                Type[index] = GetJDBCType(Types.VARCHAR);
                TypeName[index] = GetJDBCTypeName(Types.VARCHAR);
                Length[index] = 128;
                Precision[index] = 128;
                Scale[index] = 0;
                Display[index] = 128;
                Nullable[index] = columnNullable;
                Updatable[index] = UPDATABLE_READ;
                // 3.PROCEDURE_NAME
                index = 2;
                Name[index] = "PROCEDURE_NAME";
                Type[index] = GetJDBCType(Types.VARCHAR);
                TypeName[index] = GetJDBCTypeName(Types.VARCHAR);
                Length[index] = 128;
                Precision[index] = 128;
                Scale[index] = 0;
                Display[index] = 128;
                Nullable[index] = columnNoNulls;
                Updatable[index] = UPDATABLE_READ;
                // 4.unused
                index = 3;
                // Because the name is repeated, these columns are reachable by name only as index
                // 4; 5 and 6 can be read only by position.
                Name[index] = "unused";
                Type[index] = GetJDBCType(Types.VARCHAR);
                TypeName[index] = GetJDBCTypeName(Types.VARCHAR);
                Length[index] = 1;
                Precision[index] = 1;
                Scale[index] = 0;
                Display[index] = 1;
                Nullable[index] = columnNullable;
                Updatable[index] = UPDATABLE_READ;
                // 5.unused
                index = 4;
                Name[index] = "unused";
                Type[index] = GetJDBCType(Types.VARCHAR);
                TypeName[index] = GetJDBCTypeName(Types.VARCHAR);
                Length[index] = 1;
                Precision[index] = 1;
                Scale[index] = 0;
                Display[index] = 1;
                Nullable[index] = columnNullable;
                Updatable[index] = UPDATABLE_READ;
                // 6.unused
                index = 5;
                Name[index] = "unused";
                Type[index] = GetJDBCType(Types.VARCHAR);
                TypeName[index] = GetJDBCTypeName(Types.VARCHAR);
                Length[index] = 1;
                Precision[index] = 1;
                Scale[index] = 0;
                Display[index] = 1;
                Nullable[index] = columnNullable;
                Updatable[index] = UPDATABLE_READ;
                // 7.REMARKS
                index = 6;
                Name[index] = "REMARKS";
                Type[index] = GetJDBCType(Types.VARCHAR);
                TypeName[index] = GetJDBCTypeName(Types.VARCHAR);
                Length[index] = 254;
                Precision[index] = 254;
                Scale[index] = 0;
                Display[index] = 254;
                Nullable[index] = columnNullable;
                Updatable[index] = UPDATABLE_READ;
                // 8.PROCEDURE_TYPE
                index = 7;
                Name[index] = "PROCEDURE_TYPE";
                Type[index] = GetJDBCType(Types.SMALLINT);
                TypeName[index] = GetJDBCTypeName(Types.SMALLINT);
                Length[index] = SMALLINT_LENGTH;
                Precision[index] = SMALLINT_PRECISION;
                Scale[index] = SMALLINT_SCALE;
                Display[index] = SMALLINT_DISPLAY;
                Nullable[index] = columnNoNulls;
                Updatable[index] = UPDATABLE_READ;
                break;
            // 13 columns, matching the count set for code 9. Numeric fields mix SMALLINT
            // (COLUMN_TYPE, DATA_TYPE, SCALE, RADIX) with INTEGER (PRECISION, LENGTH, NULLABLE).
            case 9: // getProcedureColumns
                // 1.PROCEDURE_CAT
                index = 0;
                Name[index] = "PROCEDURE_CAT";
                Type[index] = GetJDBCType(Types.VARCHAR);
                TypeName[index] = GetJDBCTypeName(Types.VARCHAR);
                Length[index] = 128;
                Precision[index] = 128;
                Scale[index] = 0;
                Display[index] = 128;
                Nullable[index] = columnNullable;
                Updatable[index] = UPDATABLE_READ;
                // 2.PROCEDURE_SCHEM
                index = 1;
                Name[index] = "PROCEDURE_SCHEM";
                Type[index] = GetJDBCType(Types.VARCHAR);
                TypeName[index] = GetJDBCTypeName(Types.VARCHAR);
                Length[index] = 128;
                Precision[index] = 128;
                Scale[index] = 0;
                Display[index] = 128;
                Nullable[index] = columnNullable;
                Updatable[index] = UPDATABLE_READ;
                // 3.PROCEDURE_NAME
                index = 2;
                Name[index] = "PROCEDURE_NAME";
                Type[index] = GetJDBCType(Types.VARCHAR);
                TypeName[index] = GetJDBCTypeName(Types.VARCHAR);
                Length[index] = 128;
                Precision[index] = 128;
                Scale[index] = 0;
                Display[index] = 128;
                Nullable[index] = columnNoNulls;
                Updatable[index] = UPDATABLE_READ;
                // 4.COLUMN_NAME
                index = 3;
                Name[index] = "COLUMN_NAME";
                Type[index] = GetJDBCType(Types.VARCHAR);
                TypeName[index] = GetJDBCTypeName(Types.VARCHAR);
                Length[index] = 128;
                Precision[index] = 128;
                Scale[index] = 0;
                Display[index] = 128;
                Nullable[index] = columnNoNulls;
                Updatable[index] = UPDATABLE_READ;
                // 5.COLUMN_TYPE
                index = 4;
                Name[index] = "COLUMN_TYPE";
                Type[index] = GetJDBCType(Types.SMALLINT);
                TypeName[index] = GetJDBCTypeName(Types.SMALLINT);
                Length[index] = SMALLINT_LENGTH;
                Precision[index] = SMALLINT_PRECISION;
                Scale[index] = SMALLINT_SCALE;
                Display[index] = SMALLINT_DISPLAY;
                Nullable[index] = columnNoNulls;
                Updatable[index] = UPDATABLE_READ;
                // 6.DATA_TYPE
                index = 5;
                Name[index] = "DATA_TYPE";
                Type[index] = GetJDBCType(Types.SMALLINT);
                TypeName[index] = GetJDBCTypeName(Types.SMALLINT);
                Length[index] = SMALLINT_LENGTH;
                Precision[index] = SMALLINT_PRECISION;
                Scale[index] = SMALLINT_SCALE;
                Display[index] = SMALLINT_DISPLAY;
                Nullable[index] = columnNoNulls;
                Updatable[index] = UPDATABLE_READ;
                // 7.TYPE_NAME
                index = 6;
                Name[index] = "TYPE_NAME";
                Type[index] = GetJDBCType(Types.VARCHAR);
                TypeName[index] = GetJDBCTypeName(Types.VARCHAR);
                Length[index] = 128;
                Precision[index] = 128;
                Scale[index] = 0;
                Display[index] = 128;
                Nullable[index] = columnNoNulls;
                Updatable[index] = UPDATABLE_READ;
                // 8.PRECISION
                index = 7;
                Name[index] = "PRECISION";
                Type[index] = GetJDBCType(Types.INTEGER);
                TypeName[index] = GetJDBCTypeName(Types.INTEGER);
                Length[index] = INTEGER_LENGTH;
                Precision[index] = INTEGER_PRECISION;
                Scale[index] = INTEGER_SCALE;
                Display[index] = INTEGER_DISPLAY;
                Nullable[index] = columnNoNulls;
                Updatable[index] = UPDATABLE_READ;
                // 9.LENGTH
                index = 8;
                Name[index] = "LENGTH";
                Type[index] = GetJDBCType(Types.INTEGER);
                TypeName[index] = GetJDBCTypeName(Types.INTEGER);
                Length[index] = INTEGER_LENGTH;
                Precision[index] = INTEGER_PRECISION;
                Scale[index] = INTEGER_SCALE;
                Display[index] = INTEGER_DISPLAY;
                Nullable[index] = columnNoNulls;
                Updatable[index] = UPDATABLE_READ;
                // 10.SCALE
                index = 9;
                Name[index] = "SCALE";
                Type[index] = GetJDBCType(Types.SMALLINT);
                TypeName[index] = GetJDBCTypeName(Types.SMALLINT);
                Length[index] = SMALLINT_LENGTH;
                Precision[index] = SMALLINT_PRECISION;
                Scale[index] = SMALLINT_SCALE;
                Display[index] = SMALLINT_DISPLAY;
                Nullable[index] = columnNoNulls;
                Updatable[index] = UPDATABLE_READ;
                // 11.RADIX
                index = 10;
                Name[index] = "RADIX";
                Type[index] = GetJDBCType(Types.SMALLINT);
                TypeName[index] = GetJDBCTypeName(Types.SMALLINT);
                Length[index] = SMALLINT_LENGTH;
                Precision[index] = SMALLINT_PRECISION;
                Scale[index] = SMALLINT_SCALE;
                Display[index] = SMALLINT_DISPLAY;
                Nullable[index] = columnNoNulls;
                Updatable[index] = UPDATABLE_READ;
                // 12.NULLABLE
                index = 11;
                Name[index] = "NULLABLE";
                Type[index] = GetJDBCType(Types.INTEGER);
                TypeName[index] = GetJDBCTypeName(Types.INTEGER);
                Length[index] = INTEGER_LENGTH;
                Precision[index] = INTEGER_PRECISION;
                Scale[index] = INTEGER_SCALE;
                Display[index] = INTEGER_DISPLAY;
                Nullable[index] = columnNoNulls;
                Updatable[index] = UPDATABLE_READ;
                // 13.REMARKS
                index = 12;
                Name[index] = "REMARKS";
                Type[index] = GetJDBCType(Types.VARCHAR);
                TypeName[index] = GetJDBCTypeName(Types.VARCHAR);
                Length[index] = 254;
                Precision[index] = 254;
                Scale[index] = 0;
                Display[index] = 254;
                Nullable[index] = columnNullable;
                Updatable[index] = UPDATABLE_READ;
                break;
            // Six columns. KEY_SEQ is the only numeric one and PK_NAME the only nullable column
            // after the table name.
            case 10: // getPrimaryKeys
                // 1.TABLE_CAT
                index = 0;
                Name[index] = "TABLE_CAT";
                Type[index] = GetJDBCType(Types.VARCHAR);
                TypeName[index] = GetJDBCTypeName(Types.VARCHAR);
                Length[index] = 128;
                Precision[index] = 128;
                Scale[index] = 0;
                Display[index] = 128;
                Nullable[index] = columnNullable;
                Updatable[index] = UPDATABLE_READ;
                // 2.TABLE_SCHEM
                index = 1;
                Name[index] = "TABLE_SCHEM";
                Type[index] = GetJDBCType(Types.VARCHAR);
                TypeName[index] = GetJDBCTypeName(Types.VARCHAR);
                Length[index] = 128;
                Precision[index] = 128;
                Scale[index] = 0;
                Display[index] = 128;
                Nullable[index] = columnNullable;
                Updatable[index] = UPDATABLE_READ;
                // 3.TABLE_NAME
                index = 2;
                Name[index] = "TABLE_NAME";
                Type[index] = GetJDBCType(Types.VARCHAR);
                TypeName[index] = GetJDBCTypeName(Types.VARCHAR);
                Length[index] = 128;
                Precision[index] = 128;
                Scale[index] = 0;
                Display[index] = 128;
                Nullable[index] = columnNoNulls;
                Updatable[index] = UPDATABLE_READ;
                // 4.COLUMN_NAME
                index = 3;
                Name[index] = "COLUMN_NAME";
                Type[index] = GetJDBCType(Types.VARCHAR);
                TypeName[index] = GetJDBCTypeName(Types.VARCHAR);
                Length[index] = 128;
                Precision[index] = 128;
                Scale[index] = 0;
                Display[index] = 128;
                Nullable[index] = columnNoNulls;
                Updatable[index] = UPDATABLE_READ;
                // 5.KEY_SEQ
                index = 4;
                Name[index] = "KEY_SEQ";
                Type[index] = GetJDBCType(Types.SMALLINT);
                TypeName[index] = GetJDBCTypeName(Types.SMALLINT);
                Length[index] = SMALLINT_LENGTH;
                Precision[index] = SMALLINT_PRECISION;
                Scale[index] = SMALLINT_SCALE;
                Display[index] = SMALLINT_DISPLAY;
                Nullable[index] = columnNoNulls;
                Updatable[index] = UPDATABLE_READ;
                // 6.PK_NAME
                index = 5;
                Name[index] = "PK_NAME";
                Type[index] = GetJDBCType(Types.VARCHAR);
                TypeName[index] = GetJDBCTypeName(Types.VARCHAR);
                Length[index] = 128;
                Precision[index] = 128;
                Scale[index] = 0;
                Display[index] = 128;
                Nullable[index] = columnNullable;
                Updatable[index] = UPDATABLE_READ;
                break;
            // Codes 11, 12 and 13 share one 14-column layout; each of the three counts in the
            // first switch is 14 to match.
            case 11: // getImportedKeys
            case 12: // getExportedKeys
            case 13: // getCrossReference
                // 1.PKTABLE_CAT
                index = 0;
                // The first four columns describe the primary-key side and the next four the
                // foreign-key side. In each group, catalog and schema are nullable while table and
                // column name are not.
                Name[index] = "PKTABLE_CAT";
                Type[index] = GetJDBCType(Types.VARCHAR);
                TypeName[index] = GetJDBCTypeName(Types.VARCHAR);
                Length[index] = 128;
                Precision[index] = 128;
                Scale[index] = 0;
                Display[index] = 128;
                Nullable[index] = columnNullable;
                Updatable[index] = UPDATABLE_READ;
                // 2.PKTABLE_SCHEM
                index = 1;
                Name[index] = "PKTABLE_SCHEM";
                Type[index] = GetJDBCType(Types.VARCHAR);
                TypeName[index] = GetJDBCTypeName(Types.VARCHAR);
                Length[index] = 128;
                Precision[index] = 128;
                Scale[index] = 0;
                Display[index] = 128;
                Nullable[index] = columnNullable;
                Updatable[index] = UPDATABLE_READ;
                // 3.PKTABLE_NAME
                index = 2;
                Name[index] = "PKTABLE_NAME";
                Type[index] = GetJDBCType(Types.VARCHAR);
                TypeName[index] = GetJDBCTypeName(Types.VARCHAR);
                Length[index] = 128;
                Precision[index] = 128;
                Scale[index] = 0;
                Display[index] = 128;
                Nullable[index] = columnNoNulls;
                Updatable[index] = UPDATABLE_READ;
                // 4.PKCOLUMN_NAME
                index = 3;
                Name[index] = "PKCOLUMN_NAME";
                Type[index] = GetJDBCType(Types.VARCHAR);
                TypeName[index] = GetJDBCTypeName(Types.VARCHAR);
                Length[index] = 128;
                Precision[index] = 128;
                Scale[index] = 0;
                Display[index] = 128;
                Nullable[index] = columnNoNulls;
                Updatable[index] = UPDATABLE_READ;
                // 5.FKTABLE_CAT
                index = 4;
                Name[index] = "FKTABLE_CAT";
                Type[index] = GetJDBCType(Types.VARCHAR);
                TypeName[index] = GetJDBCTypeName(Types.VARCHAR);
                Length[index] = 128;
                Precision[index] = 128;
                Scale[index] = 0;
                Display[index] = 128;
                Nullable[index] = columnNullable;
                Updatable[index] = UPDATABLE_READ;
                // 6.FKTABLE_SCHEM
                index = 5;
                Name[index] = "FKTABLE_SCHEM";
                Type[index] = GetJDBCType(Types.VARCHAR);
                TypeName[index] = GetJDBCTypeName(Types.VARCHAR);
                Length[index] = 128;
                Precision[index] = 128;
                Scale[index] = 0;
                Display[index] = 128;
                Nullable[index] = columnNullable;
                Updatable[index] = UPDATABLE_READ;
                // 7.FKTABLE_NAME
                index = 6;
                Name[index] = "FKTABLE_NAME";
                Type[index] = GetJDBCType(Types.VARCHAR);
                TypeName[index] = GetJDBCTypeName(Types.VARCHAR);
                Length[index] = 128;
                Precision[index] = 128;
                Scale[index] = 0;
                Display[index] = 128;
                Nullable[index] = columnNoNulls;
                Updatable[index] = UPDATABLE_READ;
                // 8.FKCOLUMN_NAME
                index = 7;
                Name[index] = "FKCOLUMN_NAME";
                Type[index] = GetJDBCType(Types.VARCHAR);
                TypeName[index] = GetJDBCTypeName(Types.VARCHAR);
                Length[index] = 128;
                Precision[index] = 128;
                Scale[index] = 0;
                Display[index] = 128;
                Nullable[index] = columnNoNulls;
                Updatable[index] = UPDATABLE_READ;
                // 9.KEY_SEQ
                index = 8;
                // KEY_SEQ, UPDATE_RULE, DELETE_RULE and DEFERRABILITY are SMALLINT and non-null.
                // FK_NAME and PK_NAME are the only nullable columns after the key columns.
                Name[index] = "KEY_SEQ";
                Type[index] = GetJDBCType(Types.SMALLINT);
                TypeName[index] = GetJDBCTypeName(Types.SMALLINT);
                Length[index] = SMALLINT_LENGTH;
                Precision[index] = SMALLINT_PRECISION;
                Scale[index] = SMALLINT_SCALE;
                Display[index] = SMALLINT_DISPLAY;
                Nullable[index] = columnNoNulls;
                Updatable[index] = UPDATABLE_READ;
                // 10.UPDATE_RULE
                index = 9;
                Name[index] = "UPDATE_RULE";
                Type[index] = GetJDBCType(Types.SMALLINT);
                TypeName[index] = GetJDBCTypeName(Types.SMALLINT);
                Length[index] = SMALLINT_LENGTH;
                Precision[index] = SMALLINT_PRECISION;
                Scale[index] = SMALLINT_SCALE;
                Display[index] = SMALLINT_DISPLAY;
                Nullable[index] = columnNoNulls;
                Updatable[index] = UPDATABLE_READ;
                // 11.DELETE_RULE
                index = 10;
                Name[index] = "DELETE_RULE";
                Type[index] = GetJDBCType(Types.SMALLINT);
                TypeName[index] = GetJDBCTypeName(Types.SMALLINT);
                Length[index] = SMALLINT_LENGTH;
                Precision[index] = SMALLINT_PRECISION;
                Scale[index] = SMALLINT_SCALE;
                Display[index] = SMALLINT_DISPLAY;
                Nullable[index] = columnNoNulls;
                Updatable[index] = UPDATABLE_READ;
                // 12.FK_NAME
                index = 11;
                Name[index] = "FK_NAME";
                Type[index] = GetJDBCType(Types.VARCHAR);
                TypeName[index] = GetJDBCTypeName(Types.VARCHAR);
                Length[index] = 128;
                Precision[index] = 128;
                Scale[index] = 0;
                Display[index] = 128;
                Nullable[index] = columnNullable;
                Updatable[index] = UPDATABLE_READ;
                // 13.PK_NAME
                index = 12;
                Name[index] = "PK_NAME";
                Type[index] = GetJDBCType(Types.VARCHAR);
                TypeName[index] = GetJDBCTypeName(Types.VARCHAR);
                Length[index] = 128;
                Precision[index] = 128;
                Scale[index] = 0;
                Display[index] = 128;
                Nullable[index] = columnNullable;
                Updatable[index] = UPDATABLE_READ;
                // 14.DEFERRABILITY
                index = 13;
                Name[index] = "DEFERRABILITY";
                Type[index] = GetJDBCType(Types.SMALLINT);
                TypeName[index] = GetJDBCTypeName(Types.SMALLINT);
                Length[index] = SMALLINT_LENGTH;
                Precision[index] = SMALLINT_PRECISION;
                Scale[index] = SMALLINT_SCALE;
                Display[index] = SMALLINT_DISPLAY;
                Nullable[index] = columnNoNulls;
                Updatable[index] = UPDATABLE_READ;
                break;
            // Codes 14 and 16 share this 8-column layout, and the first switch gives both a count
            // of 8.
            case 14: // getVersionColumns
            case 16: // getBestRowIdentifier
                // 1.SCOPE
                index = 0;
                // SCOPE is declared non-null here for both codes that share this layout.
                Name[index] = "SCOPE";
                Type[index] = GetJDBCType(Types.SMALLINT);
                TypeName[index] = GetJDBCTypeName(Types.SMALLINT);
                Length[index] = SMALLINT_LENGTH;
                Precision[index] = SMALLINT_PRECISION;
                Scale[index] = SMALLINT_SCALE;
                Display[index] = SMALLINT_DISPLAY;
                Nullable[index] = columnNoNulls;
                Updatable[index] = UPDATABLE_READ;
                // 2.COLUMN_NAME
                index = 1;
                Name[index] = "COLUMN_NAME";
                Type[index] = GetJDBCType(Types.VARCHAR);
                TypeName[index] = GetJDBCTypeName(Types.VARCHAR);
                Length[index] = 128;
                Precision[index] = 128;
                Scale[index] = 0;
                Display[index] = 128;
                Nullable[index] = columnNoNulls;
                Updatable[index] = UPDATABLE_READ;
                // 3.DATA_TYPE
                index = 2;
                Name[index] = "DATA_TYPE";
                Type[index] = GetJDBCType(Types.SMALLINT);
                TypeName[index] = GetJDBCTypeName(Types.SMALLINT);
                Length[index] = SMALLINT_LENGTH;
                Precision[index] = SMALLINT_PRECISION;
                Scale[index] = SMALLINT_SCALE;
                Display[index] = SMALLINT_DISPLAY;
                Nullable[index] = columnNoNulls;
                Updatable[index] = UPDATABLE_READ;
                // 4.TYPE_NAME
                index = 3;
                Name[index] = "TYPE_NAME";
                Type[index] = GetJDBCType(Types.VARCHAR);
                TypeName[index] = GetJDBCTypeName(Types.VARCHAR);
                Length[index] = 128;
                Precision[index] = 128;
                Scale[index] = 0;
                Display[index] = 128;
                Nullable[index] = columnNoNulls;
                Updatable[index] = UPDATABLE_READ;
                // 5.COLUMN_SIZE
                index = 4;
                Name[index] = "COLUMN_SIZE";
                Type[index] = GetJDBCType(Types.INTEGER);
                TypeName[index] = GetJDBCTypeName(Types.INTEGER);
                Length[index] = INTEGER_LENGTH;
                Precision[index] = INTEGER_PRECISION;
                Scale[index] = INTEGER_SCALE;
                Display[index] = INTEGER_DISPLAY;
                Nullable[index] = columnNoNulls;
                Updatable[index] = UPDATABLE_READ;
                // 6.BUFFER_LENGTH
                index = 5;
                Name[index] = "BUFFER_LENGTH";
                Type[index] = GetJDBCType(Types.INTEGER);
                TypeName[index] = GetJDBCTypeName(Types.INTEGER);
                Length[index] = INTEGER_LENGTH;
                Precision[index] = INTEGER_PRECISION;
                Scale[index] = INTEGER_SCALE;
                Display[index] = INTEGER_DISPLAY;
                Nullable[index] = columnNoNulls;
                Updatable[index] = UPDATABLE_READ;
                // 7.DECIMAL_DIGITS
                index = 6;
                // DECIMAL_DIGITS is SMALLINT in this layout but INTEGER in the getColumns layout.
                // The same name can therefore report different types and display sizes (6 against
                // 11) depending on the catalog code.
                Name[index] = "DECIMAL_DIGITS";
                Type[index] = GetJDBCType(Types.SMALLINT);
                TypeName[index] = GetJDBCTypeName(Types.SMALLINT);
                Length[index] = SMALLINT_LENGTH;
                Precision[index] = SMALLINT_PRECISION;
                Scale[index] = SMALLINT_SCALE;
                Display[index] = SMALLINT_DISPLAY;
                Nullable[index] = columnNoNulls;
                Updatable[index] = UPDATABLE_READ;
                // 8.PSEUDO_COLUMN
                index = 7;
                Name[index] = "PSEUDO_COLUMN";
                Type[index] = GetJDBCType(Types.SMALLINT);
                TypeName[index] = GetJDBCTypeName(Types.SMALLINT);
                Length[index] = SMALLINT_LENGTH;
                Precision[index] = SMALLINT_PRECISION;
                Scale[index] = SMALLINT_SCALE;
                Display[index] = SMALLINT_DISPLAY;
                Nullable[index] = columnNoNulls;
                Updatable[index] = UPDATABLE_READ;
                break;
            // 13 columns, matching the count set for code 15. COLUMN_NAME is nullable here, while
            // it is non-null in the other layouts.
            case 15: // getIndexInfo
                // 1.TABLE_CAT
                index = 0;
                Name[index] = "TABLE_CAT";
                Type[index] = GetJDBCType(Types.VARCHAR);
                TypeName[index] = GetJDBCTypeName(Types.VARCHAR);
                Length[index] = 128;
                Precision[index] = 128;
                Scale[index] = 0;
                Display[index] = 128;
                Nullable[index] = columnNullable;
                Updatable[index] = UPDATABLE_READ;
                // 2.TABLE_SCHEM
                index = 1;
                Name[index] = "TABLE_SCHEM";
                Type[index] = GetJDBCType(Types.VARCHAR);
                TypeName[index] = GetJDBCTypeName(Types.VARCHAR);
                Length[index] = 128;
                Precision[index] = 128;
                Scale[index] = 0;
                Display[index] = 128;
                Nullable[index] = columnNullable;
                Updatable[index] = UPDATABLE_READ;
                // 3.TABLE_NAME
                index = 2;
                Name[index] = "TABLE_NAME";
                Type[index] = GetJDBCType(Types.VARCHAR);
                TypeName[index] = GetJDBCTypeName(Types.VARCHAR);
                Length[index] = 128;
                Precision[index] = 128;
                Scale[index] = 0;
                Display[index] = 128;
                Nullable[index] = columnNoNulls;
                Updatable[index] = UPDATABLE_READ;
                // 4.NON_UNIQUE
                index = 3;
                // Typed INTEGER while using the BOOLEAN_* sizes, so it reports length 1, precision
                // 1 and display 5. isSigned still returns true for it because the stored type is
                // INTEGER.
                Name[index] = "NON_UNIQUE";
                Type[index] = GetJDBCType(Types.INTEGER);
                TypeName[index] = GetJDBCTypeName(Types.INTEGER);
                Length[index] = BOOLEAN_LENGTH;
                Precision[index] = BOOLEAN_PRECISION;
                Scale[index] = BOOLEAN_SCALE;
                Display[index] = BOOLEAN_DISPLAY;
                Nullable[index] = columnNoNulls;
                Updatable[index] = UPDATABLE_READ;
                // 5.INDEX_QUALIFIER
                index = 4;
                Name[index] = "INDEX_QUALIFIER";
                Type[index] = GetJDBCType(Types.VARCHAR);
                TypeName[index] = GetJDBCTypeName(Types.VARCHAR);
                Length[index] = 128;
                Precision[index] = 128;
                Scale[index] = 0;
                Display[index] = 128;
                Nullable[index] = columnNullable;
                Updatable[index] = UPDATABLE_READ;
                // 6.INDEX_NAME
                index = 5;
                Name[index] = "INDEX_NAME";
                Type[index] = GetJDBCType(Types.VARCHAR);
                TypeName[index] = GetJDBCTypeName(Types.VARCHAR);
                Length[index] = 128;
                Precision[index] = 128;
                Scale[index] = 0;
                Display[index] = 128;
                Nullable[index] = columnNullable;
                Updatable[index] = UPDATABLE_READ;
                // 7.TYPE
                index = 6;
                Name[index] = "TYPE";
                Type[index] = GetJDBCType(Types.SMALLINT);
                TypeName[index] = GetJDBCTypeName(Types.SMALLINT);
                Length[index] = SMALLINT_LENGTH;
                Precision[index] = SMALLINT_PRECISION;
                Scale[index] = SMALLINT_SCALE;
                Display[index] = SMALLINT_DISPLAY;
                Nullable[index] = columnNoNulls;
                Updatable[index] = UPDATABLE_READ;
                // 8.ORDINAL_POSITION
                index = 7;
                // ORDINAL_POSITION is SMALLINT in this layout and INTEGER in the getColumns
                // layout.
                Name[index] = "ORDINAL_POSITION";
                Type[index] = GetJDBCType(Types.SMALLINT);
                TypeName[index] = GetJDBCTypeName(Types.SMALLINT);
                Length[index] = SMALLINT_LENGTH;
                Precision[index] = SMALLINT_PRECISION;
                Scale[index] = SMALLINT_SCALE;
                Display[index] = SMALLINT_DISPLAY;
                Nullable[index] = columnNoNulls;
                Updatable[index] = UPDATABLE_READ;
                // 9.COLUMN_NAME
                index = 8;
                Name[index] = "COLUMN_NAME";
                Type[index] = GetJDBCType(Types.VARCHAR);
                TypeName[index] = GetJDBCTypeName(Types.VARCHAR);
                Length[index] = 128;
                Precision[index] = 128;
                Scale[index] = 0;
                Display[index] = 128;
                Nullable[index] = columnNullable;
                Updatable[index] = UPDATABLE_READ;
                // 10.ASC_OR_DESC
                index = 9;
                // ASC_OR_DESC is sized 128 like the identifier columns, not 3 like the flag
                // columns.
                Name[index] = "ASC_OR_DESC";
                Type[index] = GetJDBCType(Types.VARCHAR);
                TypeName[index] = GetJDBCTypeName(Types.VARCHAR);
                Length[index] = 128;
                Precision[index] = 128;
                Scale[index] = 0;
                Display[index] = 128;
                Nullable[index] = columnNullable;
                Updatable[index] = UPDATABLE_READ;
                // 11.CARDINALITY
                index = 10;
                Name[index] = "CARDINALITY";
                Type[index] = GetJDBCType(Types.INTEGER);
                TypeName[index] = GetJDBCTypeName(Types.INTEGER);
                Length[index] = INTEGER_LENGTH;
                Precision[index] = INTEGER_PRECISION;
                Scale[index] = INTEGER_SCALE;
                Display[index] = INTEGER_DISPLAY;
                Nullable[index] = columnNoNulls;
                Updatable[index] = UPDATABLE_READ;
                // 12.PAGES
                index = 11;
                Name[index] = "PAGES";
                Type[index] = GetJDBCType(Types.INTEGER);
                TypeName[index] = GetJDBCTypeName(Types.INTEGER);
                Length[index] = INTEGER_LENGTH;
                Precision[index] = INTEGER_PRECISION;
                Scale[index] = INTEGER_SCALE;
                Display[index] = INTEGER_DISPLAY;
                Nullable[index] = columnNoNulls;
                Updatable[index] = UPDATABLE_READ;
                // 13.FILTER_CONDITION
                index = 12;
                Name[index] = "FILTER_CONDITION";
                Type[index] = GetJDBCType(Types.VARCHAR);
                TypeName[index] = GetJDBCTypeName(Types.VARCHAR);
                Length[index] = 128;
                Precision[index] = 128;
                Scale[index] = 0;
                Display[index] = 128;
                Nullable[index] = columnNullable;
                Updatable[index] = UPDATABLE_READ;
                break;
            // Reached for code 0, for code 17 and for any unlisted code. The count already came
            // from the driver, except for code 17, where it was fixed at 18.
            case 0: // regular table
            default:
                // get columns meta-data (one-element output arrays filled per column)
                int[] dataTypes = new int[1];
                int[] displaySizes = new int[1];
                int[] lengths = new int[1];
                int[] precisions = new int[1];
                int[] scales = new int[1];
                int[] nullables = new int[1];
                int[] updatables = new int[1];
                String[] names = new String[1];
                String[] typeNames = new String[1];
                // Columns are described in order. A failure at column k leaves the constructor by
                // exception, and no partly built object is returned.
                for(int col=0; col<ColumnCount; col++) {
                    // The status from JDBCGetColumnDescription goes to Driver.CheckResult with the
                    // connection and statement handle before any output slot is read. The driver
                    // is given col + 1 because its column numbers start at 1, while the arrays
                    // start at 0.
                    Driver.CheckResult(connection, GetSTMT(),
                                Driver.JDBCGetColumnDescription(GetDBC(), GetSTMT(), (col + 1),
                                dataTypes, displaySizes, lengths, precisions, scales, nullables, updatables, names, typeNames));
                    // A null name or type name is turned into ERROR_MEMORY. This keeps every
                    // stored Name non-null, which FindColumn relies on when it calls
                    // compareToIgnoreCase.
                    if(names[0] == null)
                        throw Driver.Exception(Driver.ERROR_MEMORY);
                    if(typeNames[0] == null)
                        throw Driver.Exception(Driver.ERROR_MEMORY);
                    Name[col] = names[0];
                    // The driver's type code is converted here. The type name, however, is stored
                    // as the driver returned it, unconverted.
                    Type[col] = GetJDBCType(dataTypes[0]);
                    TypeName[col] = typeNames[0];
                    Length[col] = lengths[0];
                    Precision[col] = precisions[0];
                    Scale[col] = scales[0];
                    Display[col] = displaySizes[0];
                    // Worked example: a driver value of 0 gives columnNoNulls and 1 gives
                    // columnNullable. Both 2 and any other value, such as 7, fall to
                    // columnNullableUnknown.
                    switch (nullables[0])
                        {
                        case 0: // not nullable
                            Nullable[col] = columnNoNulls;
                            break;
                        case 1: // nullable
                            Nullable[col] = columnNullable;
                            break;
                        case 2: // unknown
                        default:
                            Nullable[col] = columnNullableUnknown;
                            break;
                        }
                    // The driver numbers updatability differently from this class. For example, a
                    // driver 0 becomes UPDATABLE_READ (2), a driver 1 stays UPDATABLE_WRITE (1),
                    // and 2 or any other value becomes UPDATABLE_UNKNOWN (0).
                    switch (updatables[0])
                        {
                        case 0: // read only
                            Updatable[col] = UPDATABLE_READ;
                            break;
                        case 1: // writable
                            Updatable[col] = UPDATABLE_WRITE;
                            break;
                        case 2: // unknown
                        default:
                            Updatable[col] = UPDATABLE_UNKNOWN;
                            break;
                        }
                    }
                break;
            }
        } // ResultSetMetaData(Connection connection, Statement statement, int hstmt, int catalog)

    /**
     * Release the references to the parent connection and statement
     */
    public void Close()
        {
        // Only the references are dropped. The per-column arrays, ColumnCount and CatalogName are
        // kept, so every getter still answers after Close.
        connection = null;
        statement = null;
        // -1 makes GetSTMT ignore this field. Because the statement is null as well, any later
        // handle request throws ERROR_CURSOR_NOT_OPENED.
        hstmt = -1;
        } // Close()

    /**
     * Find column with given label
     * @param columnName the label of the column to find
     * @returns one-based column index or 0 if not found
     */
    public int FindColumn(String columnName)
        {
        // A null name is treated as not found rather than throwing.
        if (columnName == null)
            return 0;
        // This is a linear, case-insensitive scan that returns the first match. For example,
        // "table_name" matches "TABLE_NAME" at index 2 and returns 3. With duplicate names, later
        // columns are never found.
        for(int i = 0; i < ColumnCount; i++)
            if(Name[i].compareToIgnoreCase(columnName) == 0)
                return i+1;
        // 0 cannot be a valid JDBC column index, so callers can use it to tell that no column
        // matched.
        return 0;
        } // FindColumn(String columnName)

// -------------------------------------------------- //
// -- The Following Method Are Implemented To Spec -- //
// -------------------------------------------------- //
    /**
     * Get the catalog name of the designated column
     * @param column the column index (1-based)
     * @return the catalog name
     * @throws SQLException
     */
    @Override
    public String getCatalogName(int column) throws SQLException
        {
        // Every indexed getter starts with this same 1..ColumnCount check. An index of 0 or
        // ColumnCount+1 throws ERROR_BAD_COLUMN.
        if (column < 1 || column > ColumnCount)
            throw Driver.Exception(Driver.ERROR_BAD_COLUMN);
        // Every column reports the single catalog name captured at construction, whatever its
        // index.
        return CatalogName;
        } // getCatalogName(int column)

    /**
     * Get the data type class name used for values in the specified column (not supported)
     * @param column the column index (1-based)
     * @return the fully-qualified name of the class
     * @throws SQLException
     */
    @Override
    public String getColumnClassName(int column) throws SQLException
        {
        // The index is checked first, so a bad index gives ERROR_BAD_COLUMN and only a valid index
        // reaches the not-implemented error.
        if (column < 1 || column > ColumnCount)
            throw Driver.Exception(Driver.ERROR_BAD_COLUMN);
        throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
        } // getColumnClassName(int column)

    /**
     * Get the number of columns in this result set
     * @return number of columns
     * @throws SQLException
     */
    @Override
    public int getColumnCount() throws SQLException
        {
        // Unlike the indexed getters, this has no check and still answers after Close, because
        // ColumnCount is never reset.
        return ColumnCount;
        } // getColumnCount()

    /**
     * Get the column standard display size
     * @param column the column index (1-based)
     * @return the column standard display size or 0 if unknown
     * @throws SQLException
     */
    @Override
    public int getColumnDisplaySize(int column) throws SQLException
        {
        if (column < 1 || column > ColumnCount)
            throw Driver.Exception(Driver.ERROR_BAD_COLUMN);
        // The driver path stores the driver's display size; the catalog layouts use 128, 254, 3 or
        // 1 for strings and the type constants for numbers.
        return Display[column-1];
        } // getColumnDisplaySize(int column)

    /**
     * Get the suggested column name for use in a printouts and displays
     * @param column the column index (1-based)
     * @return the suggested column name
     * @throws SQLException
     */
    @Override
    public String getColumnLabel(int column) throws SQLException
        {
        if (column < 1 || column > ColumnCount)
            throw Driver.Exception(Driver.ERROR_BAD_COLUMN);
        // The label and the name read the same array, so no separate alias is ever reported.
        return Name[column-1]; // same as ResultSetMetaData.getColumnName(int column)
        } // getColumnLabel(int column)

    /**
     * Get the column name
     * @param column the column index (1-based)
     * @return the database column name
     * @throws SQLException
     */
    @Override
    public String getColumnName(int column) throws SQLException
        {
        if (column < 1 || column > ColumnCount)
            throw Driver.Exception(Driver.ERROR_BAD_COLUMN);
        return Name[column-1]; // same as ResultSetMetaData.getColumnLabel(int column)
        } // getColumnName(int column)

    /**
     * Get SQL type of a column to java.sql.Types standard
     * @param column the column index (1-based)
     * @return the java.sql.Type code
     * @throws SQLException
     * @see java.sql.Types
     */
    @Override
    public int getColumnType(int column) throws SQLException
        {
        if (column < 1 || column > ColumnCount)
            throw Driver.Exception(Driver.ERROR_BAD_COLUMN);
        // Returns the converted java.sql.Types value stored at construction, not the code the
        // driver reported.
        return Type[column-1];
        } // getColumnType(int column)

    /**
     * Get the database-specific type name of a column
     * @param column the column index (1-based)
     * @return the type name used by the database
     * @throws SQLException
     */
    @Override
    public String getColumnTypeName(int column) throws SQLException
        {
        if (column < 1 || column > ColumnCount)
            throw Driver.Exception(Driver.ERROR_BAD_COLUMN);
        // On the driver path this is the driver's own type name. In the catalog layouts it comes
        // from GetJDBCTypeName of the java.sql.Types code.
        return TypeName[column-1];
        } // getColumnTypeName(int column)

    /**
     * Get the column data type precision
     * @param column the column index (1-based)
     * @return the precision for the designated column
     * @throws SQLException
     */
    @Override
    public int getPrecision(int column) throws SQLException
        {
        if (column < 1 || column > ColumnCount)
            throw Driver.Exception(Driver.ERROR_BAD_COLUMN);
        // For string columns in the catalog layouts, precision equals the length, for example 128.
        return Precision[column-1];
        } // getPrecision(int column)

    /**
     * Get the column data type scale
     * @param column the column index (1-based)
     * @return the scale for the designated column
     * @throws SQLException
     */
    @Override
    public int getScale(int column) throws SQLException
        {
        if (column < 1 || column > ColumnCount)
            throw Driver.Exception(Driver.ERROR_BAD_COLUMN);
        // Catalog columns always report a scale of 0, including those using the SMALLINT_SCALE and
        // INTEGER_SCALE constants.
        return Scale[column-1];
        } // getScale(int column)

    /**
     * Get the column table schema
     * @param column the column index (1-based)
     * @return always an empty string
     * @throws SQLException
     */
    @Override
    public String getSchemaName(int column) throws SQLException
        {
        if (column < 1 || column > ColumnCount)
            throw Driver.Exception(Driver.ERROR_BAD_COLUMN);
        // The same empty string is returned for every valid index and for both paths; no schema is
        // tracked per column.
        return "";
        } // getSchemaName(int column)

    /**
     * Get the column table source name
     * @param column the column index (1-based)
     * @return always an empty string
     * @throws SQLException
     */
    @Override
    public String getTableName(int column) throws SQLException
        {
        if (column < 1 || column > ColumnCount)
            throw Driver.Exception(Driver.ERROR_BAD_COLUMN);
        // Like the schema name, no source table is tracked, so no column index gives anything
        // other than the empty string.
        return ""; // cannot provide this information to user
        } // getTableName(int column)

    /**
     * Check if a column is auto-incrementing (not supported)
     * @param column the column index (1-based)
     * @return always FALSE
     * @throws SQLException
     */
    @Override
    public boolean isAutoIncrement(int column) throws SQLException
        {
        if (column < 1 || column > ColumnCount)
            throw Driver.Exception(Driver.ERROR_BAD_COLUMN);
        // No per-column flag exists for this, so the answer is fixed for every valid index.
        return false;
        } // isAutoIncrement(int column)

    /**
     * Check if a column string value is case sensitive (not supported)
     * @param column the column index (1-based)
     * @return always FALSE
     * @throws SQLException
     */
    @Override
    public boolean isCaseSensitive(int column) throws SQLException
        {
        if (column < 1 || column > ColumnCount)
            throw Driver.Exception(Driver.ERROR_BAD_COLUMN);
        // The answer is fixed for every column, including string columns.
        return false;
        } // isCaseSensitive(int column)

    /**
     * Check if the designated column is a currency measuring units (not supported)
     * @param column the column index (1-based)
     * @return always FALSE
     * @throws SQLException
     */
    @Override
    public boolean isCurrency(int column) throws SQLException
        {
        if (column < 1 || column > ColumnCount)
            throw Driver.Exception(Driver.ERROR_BAD_COLUMN);
        // The answer is fixed for every valid index, whatever the column's type.
        return false;
        } // isCurrency(int column)

    /**
     * Check if a write on the designated column guaranteed to succeed
     * @param column the column index (1-based)
     * @return TRUE if a write on the designated column is guaranteed to succeed, FALSE otherwise
     * @throws SQLException
     */
    @Override
    public boolean isDefinitelyWritable(int column) throws SQLException
        {
        if (column < 1 || column > ColumnCount)
            throw Driver.Exception(Driver.ERROR_BAD_COLUMN);
        // Only UPDATABLE_WRITE counts as writable; UPDATABLE_UNKNOWN returns false. Every catalog
        // column is UPDATABLE_READ, so catalog results always return false here.
        if (Updatable[column-1] == UPDATABLE_WRITE)
            return true;
        return false;
        } // isDefinitelyWritable(int column)

    /**
     * Check if a column can contain NULL actual value
     * @param column the column index (1-based)
     * @return the nullability status (columnNoNulls, columnNullable or columnNullableUnknown)
     * @throws SQLException
     */
    @Override
    public int isNullable(int column) throws SQLException
        {
        if (column < 1 || column > ColumnCount)
            throw Driver.Exception(Driver.ERROR_BAD_COLUMN);
        // Gives one of the three ResultSetMetaData constants stored by the constructor; no other
        // value is ever stored.
        return Nullable[column-1];
        } // isNullable(int column)

    /**
     * Check if the designated column value is read-only (cannot be updated)
     * @param column the column index (1-based)
     * @return TRUE if the designated column value is read-only, FALSE otherwise
     * @throws SQLException
     */
    @Override
    public boolean isReadOnly(int column) throws SQLException
        {
        if (column < 1 || column > ColumnCount)
            throw Driver.Exception(Driver.ERROR_BAD_COLUMN);
        // Only UPDATABLE_READ counts. A column of unknown updatability returns false here and also
        // false from isWritable, so neither answer is true for it.
        if (Updatable[column-1] == UPDATABLE_READ)
            return true;
        return false;
        } // isReadOnly(int column)

    /**
     * Check if the designated column value can be used in a WHERE clause of a SELECT statement
     * @param column the column index (1-based)
     * @return TRUE if the designated column value can be used in a WHERE clause of a SELECT statement, FALSE otherwise
     * @throws SQLException
     */
    @Override
    public boolean isSearchable(int column) throws SQLException
        {
        if (column < 1 || column > ColumnCount)
            throw Driver.Exception(Driver.ERROR_BAD_COLUMN);
        // Only Types.BINARY is excluded, so other binary-like codes such as VARBINARY still return
        // true.
        if (Type[column-1] == Types.BINARY)
            return false; // binary columns are not searchable
        return true; // by default the data is searchable
        } // isSearchable(int column)

    /**
     * Check if the designated column value is signed number
     * @param column the column index (1-based)
     * @return TRUE if the designated column value is signed number, FALSE otherwise
     * @throws SQLException
     */
    @Override
    public boolean isSigned(int column) throws SQLException
        {
        if (column < 1 || column > ColumnCount)
            throw Driver.Exception(Driver.ERROR_BAD_COLUMN);
        // The test is on the converted JDBC type. NUMERIC, BIGINT and TINYINT are not listed and
        // return false, as do all non-numeric types.
        switch(Type[column-1])
            {
            case java.sql.Types.DOUBLE:
            case java.sql.Types.DECIMAL:
            case java.sql.Types.FLOAT:
            case java.sql.Types.INTEGER:
            case java.sql.Types.SMALLINT:
            case java.sql.Types.REAL:
                return true;
            }
        return false;
        } // isSigned(int column)

    /**
     * Check if this instance implements a specified interface
     * @param iface the interface descriptor
     * @throws SQLException
     */
    @Override
    public boolean isWrapperFor(Class<?> iface) throws SQLException
        {
        // Class.isInstance does the test, so any interface or class this object is an instance of,
        // such as java.sql.ResultSetMetaData, returns true. A null iface throws
        // NullPointerException from that call.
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
        // Delegates to isWrapperFor, so the two methods always agree on what can be unwrapped.
        if (!isWrapperFor(iface))
            throw Driver.Exception(Driver.ERROR_INVALID_PARAMETER); // not an interface this instance implements
        // The object itself is returned through a checked cast. No wrapped delegate exists, so
        // unwrap never returns any other object.
        return iface.cast(this);
        } // unwrap(Class<T> iface)

    /**
     * Check if a column value can be modified (supported)
     * @param column the column index (1-based)
     * @return TRUE if the designated column value can be modified, FALSE otherwise
     * @throws SQLException
     */
    @Override
    public boolean isWritable(int column) throws SQLException
        {
        if (column < 1 || column > ColumnCount)
            throw Driver.Exception(Driver.ERROR_BAD_COLUMN);
        // Gives the same answer as isDefinitelyWritable, since both test only for UPDATABLE_WRITE.
        if (Updatable[column-1] == UPDATABLE_WRITE)
            return true; // unknown updatability is treated as "not writable"
        return false; // cannot be modified
        } // isWritable(int column)

// ----------------------------------------------------- //
// -- The Following Are Routines That Alter Java Types -- //
// ----------------------------------------------------- //
    /**
     * Convert ODBC SQL type to java.sql.Types
     * @param type the ODBC SQL type
     * @return a JDBC data type
     */
    public static int GetJDBCType(int type)
        {
        // The conversion is shared with ResultSet. The constructor uses it for both
        // driver-reported codes and the java.sql.Types constants in the catalog layouts, so a
        // change there alters every stored Type here.
        return ResultSet.GetJDBCType(type);
        } // GetJDBCType(int type)

    /**
     * Get the type name of a java.sql.Types code
     * @param jdbcType the java.sql.Types code
     * @return the data type name
     */
    public static String GetJDBCTypeName(int jdbcType)
        {
        // The name lookup is shared with ResultSet, and only the catalog layouts use it.
        // Driver-path type names are stored as the driver returned them and do not pass through
        // here.
        return ResultSet.GetJDBCTypeName(jdbcType);
        } // GetJDBCTypeName(int jdbcType)

    } // class ResultSetMetaData
// end-of-file
