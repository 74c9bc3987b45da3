/*
 * Prepares a SQL statement through native Driver calls and stages its parameters for later
 * execution. The constructor gets a statement handle and the parameter count, then sizes four
 * parallel arrays indexed by parameter number minus one: the value, a driver type code, a stream
 * length and a java.sql.Types code. Each setter checks the index and fills one slot. execute()
 * reads any staged streams into strings or byte arrays in local copies, passes everything to
 * JDBCExecute, stores the returned limits and row count, and creates a ResultSet when the
 * statement yields columns. executeQuery and executeUpdate are thin wrappers over execute, so
 * parameters must be set before any of them is called.
 */
package nucleus;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.sql.Array;
import java.sql.Date;
import java.sql.NClob;
import java.sql.ParameterMetaData;
import java.sql.Ref;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLXML;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;

public class PreparedStatement extends Statement implements java.sql.PreparedStatement {

	/* Prepared statement data */
	private Object[] Data = new Object[0];
	/**
	 * Driver type code per parameter; JDBC_TYPE_VARCHAR, JDBC_TYPE_VARBINARY and
	 * JDBC_TYPE_LONGVARCHAR mark a stream or reader that is only read when execute runs.
	 */
	private int[] Type = new int[0];
	/**
	 * Number of bytes or chars execute reads from a stream parameter; every non-stream setter
	 * stores 0 here.
	 */
	private int[] Length = new int[0];
	/**
	 * java.sql.Types code sent alongside each value; 0 marks a slot whose SQL type is unset.
	 */
	private int[] SQLType = new int[0];
	/**
	 * Parameter count reported by the driver; it is the upper bound every setter checks its index
	 * against.
	 */
	private int Params = 0;

	public PreparedStatement(Connection conn, String sql) throws SQLException {
		super(conn);

		/* Prepare statement */
        String error[] = new String[1];
        // The handle comes back as the return value; on ERROR_GENERAL the message is delivered
        // through error[0] instead.
        int hstmt = Driver.JDBCPrepare(GetDBC(), sql, EscapeProcessing, error);
        if(hstmt==Driver.ERROR_GENERAL) throw new SQLException(error[0]);
        Driver.CheckResult(this.connection, null, hstmt);
        // The handle is stored only after both checks, so a failed prepare leaves this.hstmt
        // untouched.
        this.hstmt = hstmt;

		// A negative count is clamped to 0, giving empty arrays, so every setter then throws
		// ERROR_PARAMETERS_NOT_ALLOWED.
		Params = Driver.JDBCGetIPDCount(GetDBC(), this.hstmt);
		if(Params<0) Params = 0;

		/* Resize data arrays */
		Data = new Object[Params];
		Type = new int[Params];
		Length = new int[Params];
		SQLType = new int[Params];

		/* Clear all data */
		for (int i=0; i<Params; i++){
			Data[i] = null;
			// Type needs explicit setting because JDBC_TYPE_UNKNOWN is a driver constant and may
			// differ from the array default of 0.
			Type[i] = Driver.JDBC_TYPE_UNKNOWN;
			Length[i] = 0;
			SQLType[i] = 0;
		}
	}

	public void addBatch() throws SQLException {
		// Batching is not supported; callers must execute each parameter set on its own.
		throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
	}


	/**
	 * Returns every slot to the state the constructor leaves; stream and reader references are
	 * dropped without being closed.
	 */
	public void clearParameters() throws SQLException {
		int i;

		for(i=0;i<Params;i++){
			Data[i] = null;
			Type[i] = Driver.JDBC_TYPE_UNKNOWN;
			Length[i] = 0;
			SQLType[i] = 0;
		}
	}

	public boolean execute() throws SQLException {
		// One-element arrays act as out-parameters that JDBCExecute writes into.
		int[] RetLength = new int[1];
		int[] RetMaxRows = new int[1];
		int[] RetRowCount = new int[1];

		/* Data and types passed to the driver */
		Object[] Data = new Object[Params];
		// These locals shadow the fields, so the field arrays keep the stream objects and their
		// types; a second execute reads the same streams again from wherever the last read
		// stopped.
		int[] Type = new int[Params];

		/* Clear last result */
		if (this.result != null){
			// Any previous result is closed before the new execution, so at most one result set is
			// open per statement.
			this.result.Close();
			this.result=null;
		}

		/* Prepare data */
		for(int i=0;i<Params;i++){
			switch(this.Type[i]){
			case Driver.JDBC_TYPE_NULL:
			case Driver.JDBC_TYPE_CHAR:
			case Driver.JDBC_TYPE_BINARY:
			case Driver.JDBC_TYPE_REAL:
			case Driver.JDBC_TYPE_DOUBLE:
			case Driver.JDBC_TYPE_DATE:
			case Driver.JDBC_TYPE_TIME:
			case Driver.JDBC_TYPE_TIMESTAMP:
				// These values are already strings, byte arrays or boxed numbers and are passed on
				// as staged.
				Data[i] = this.Data[i];
				Type[i] = this.Type[i];
				break;
			case Driver.JDBC_TYPE_VARCHAR:
				/* ASCII stream, sent as characters */
				byte[] b = new byte[(Length[i])];
				int l=0;
				int len;
				while(l<Length[i]){
					try{
						len = ((java.io.InputStream)this.Data[i]).read(b,l,(Length[i])-l);
					}catch(IOException e){
						throw new SQLException(e.toString());
					}
					if(len==-1) break;
					l+=len;
				}
				// The bytes are decoded with the platform default charset.
				Data[i] = new String(b, 0, l);
				// After reading, the value travels as plain character data.
				Type[i] = Driver.JDBC_TYPE_CHAR;
				break;
			case Driver.JDBC_TYPE_VARBINARY:
				/* Binary stream, sent as bytes */
				b = new byte[(Length[i])];
				l=0;
				while(l<Length[i]){
					try{
						len = ((java.io.InputStream)this.Data[i]).read(b,l,(Length[i])-l);
					}catch(IOException e){
						throw new SQLException(e.toString());
					}
					if(len==-1) break;
					l+=len;
				}
				// copyOf trims the buffer to the bytes actually read, so a short stream never
				// sends trailing zeros.
				Data[i] = java.util.Arrays.copyOf(b, l);
				Type[i] = Driver.JDBC_TYPE_BINARY;
				break;
			// Same loop as the byte streams, but over a Reader, so Length counts characters.
			case Driver.JDBC_TYPE_LONGVARCHAR:
				/* Character stream, sent as characters */
				char[] c = new char[(Length[i])];
				l=0;
				while(l<Length[i]){
					try{
						len = ((java.io.Reader)this.Data[i]).read(c,l,(Length[i])-l);
					}catch(IOException e){
						throw new SQLException(e.toString());
					}
					if(len==-1) break;
					l+=len;
				}
				// For a reader, Length counts chars rather than bytes, and the chars read are sent
				// as text.
				Data[i] = new String(c, 0, l);
				Type[i] = Driver.JDBC_TYPE_CHAR;
				break;
			default:
				// Slots never set keep JDBC_TYPE_UNKNOWN and are sent as null. This branch also
				// clears the field SQLType[i], which the local arrays do not shadow.
				Data[i] = null;
				Type[i] = Driver.JDBC_TYPE_UNKNOWN;
				SQLType[i] = 0;
				break;
			}
		}

		/* Execute statement */
        Driver.CheckResult(this.connection, this, Driver.JDBCExecute(GetDBC(), this.hstmt, Type, SQLType, Data, MaxLength, MaxRows, RetLength, RetMaxRows, RetRowCount));

		// MaxLength and MaxRows are both sent to the driver and replaced by the values it returns.
		MaxLength = RetLength[0];
		MaxRows = RetMaxRows[0];
		this.RowCount = RetRowCount[0];

		/* Detect result set */
		int rscols = Driver.JDBCGetIRDCount(GetDBC(), this.hstmt);
		// No columns in the result descriptor means no result set, so RowCount keeps the count of
		// affected rows.
		if(rscols<=0) return false;

		// When a result set exists, -1 replaces the update count, matching the JDBC convention for
		// getUpdateCount.
		this.RowCount = -1;

		/* Create result set */
		result = new ResultSet(this.connection, this, -1, 0);

		// The new result set is held in this.result and closed by the next execute.
		return true;
	}

	public java.sql.ResultSet executeQuery() throws SQLException {
		// The statement has already run by the time a missing result set raises ERROR_NO_DATA, so
		// any update it made stays applied.
		if (this.execute()) {
			if (this.result == null)
				throw Driver.Exception(Driver.ERROR_NO_DATA);

			return this.result;
		}

		throw Driver.Exception(Driver.ERROR_NO_DATA);
	}

	/**
	 * Returns -1 rather than throwing if the statement produced a result set.
	 */
	public int executeUpdate() throws SQLException {
		this.execute();
		return this.RowCount;
	}

	/**
	 * Metadata comes only from the last result, so calling this before a successful query throws
	 * ERROR_NO_DATA.
	 */
	public java.sql.ResultSetMetaData getMetaData() throws SQLException {
		if(this.result == null)
			throw Driver.Exception(Driver.ERROR_NO_DATA);

		return this.result.getMetaData();
	}

	public void setArray(int i, Array x) throws SQLException {
		throw Driver.Exception(Driver.ERROR_TYPE_NOT_SUPPORTED);
	}

	/**
	 * Without a length, execute has nothing to size its read buffer from, so this variant throws.
	 */
	public void setAsciiStream(int parameterIndex,
			java.io.InputStream x) throws SQLException {
		throw Driver.Exception(Driver.ERROR_TYPE_NOT_SUPPORTED);
	}

	public void setAsciiStream(int parameterIndex, java.io.InputStream x,
			int length) throws SQLException {
		// Widened to long and handled by the long variant.
		setAsciiStream(parameterIndex,x,(long)length);		
	}

	public void setAsciiStream(int parameterIndex, java.io.InputStream x,
			long length) throws SQLException {
		/* Check descr */
		if(this.Params <= 0)
			throw Driver.Exception(Driver.ERROR_PARAMETERS_NOT_ALLOWED);
		
		/* Check bounds */
		if(parameterIndex < 1 || parameterIndex > this.Params)
			throw Driver.Exception(Driver.ERROR_BAD_PARAMETER);

		/* Set data */
		if(x == null){
			this.Data[parameterIndex-1] = null;
			this.Length[parameterIndex-1] = 0;
			this.Type[parameterIndex-1] = Driver.JDBC_TYPE_NULL;
		}else{
			this.Data[parameterIndex-1] = x;
			// The (int) cast keeps only the low 32 bits of the length, and execute allocates a
			// buffer of exactly that size.
			this.Length[parameterIndex-1] = (int)length;
			this.Type[parameterIndex-1] = Driver.JDBC_TYPE_VARCHAR;
		}
		// The SQL type is VARCHAR whether or not the stream is null.
		this.SQLType[parameterIndex-1] = java.sql.Types.VARCHAR;
	}

	public void setBigDecimal(int parameterIndex,
			BigDecimal x) throws SQLException {
		/* Check descr */
		if(this.Params <= 0)
			throw Driver.Exception(Driver.ERROR_PARAMETERS_NOT_ALLOWED);
		
		/* Check bounds */
		if(parameterIndex < 1 || parameterIndex > this.Params)
			throw Driver.Exception(Driver.ERROR_BAD_PARAMETER);

		/* Set data */
		if(x == null){
			this.Data[parameterIndex-1] = null;
			this.Type[parameterIndex-1] = Driver.JDBC_TYPE_NULL;
		}else{
			// Sent as the toString text, so new BigDecimal("1E+3") goes as "1E+3" and new
			// BigDecimal("1.50") as "1.50".
			this.Data[parameterIndex-1] = x.toString();
			this.Type[parameterIndex-1] = Driver.JDBC_TYPE_CHAR;
		}
		this.Length[parameterIndex-1] = 0;
		this.SQLType[parameterIndex-1] = java.sql.Types.DECIMAL;
	}

	public void setBinaryStream(int parameterIndex, java.io.InputStream x) throws SQLException {
		throw Driver.Exception(Driver.ERROR_TYPE_NOT_SUPPORTED);
	}

	public void setBinaryStream(int parameterIndex, java.io.InputStream x, int length) throws SQLException {
		// Widened to long and handled by the long variant.
		setBinaryStream(parameterIndex, x, (long)length);
	}
	
	public void setBinaryStream(int parameterIndex, java.io.InputStream x, long length) throws SQLException {
		/* Check descr */
		if(this.Params <= 0)
			throw Driver.Exception(Driver.ERROR_PARAMETERS_NOT_ALLOWED);
		
		/* Check bounds */
		if(parameterIndex < 1 || parameterIndex > this.Params)
			throw Driver.Exception(Driver.ERROR_BAD_PARAMETER);

		/* Set data */
		if(x == null){
			this.Data[parameterIndex-1] = null;
			this.Length[parameterIndex-1] = 0;
			this.Type[parameterIndex-1] = Driver.JDBC_TYPE_NULL;
		}else{
			this.Data[parameterIndex-1] = x;
			// The stream is read only at execute time, so it must stay open until then.
			this.Length[parameterIndex-1] = (int)length;
			this.Type[parameterIndex-1] = Driver.JDBC_TYPE_VARBINARY;
		}
		this.SQLType[parameterIndex-1] = java.sql.Types.BINARY;
	}

	public void setBlob(int i, java.sql.Blob x) throws SQLException {
		throw Driver.Exception(Driver.ERROR_TYPE_NOT_SUPPORTED);		
	}

	public void setBlob(int parameterIndex, java.io.InputStream inputStream)
			throws SQLException {
		throw Driver.Exception(Driver.ERROR_TYPE_NOT_SUPPORTED);
	}

	public void setBlob(int parameterIndex, java.io.InputStream inputStream, 
			long length) throws SQLException {
		throw Driver.Exception(Driver.ERROR_TYPE_NOT_SUPPORTED);
	}

	public void setBoolean(int parameterIndex, boolean x) throws SQLException {
		/* Check descr */
		if(this.Params <= 0)
			throw Driver.Exception(Driver.ERROR_PARAMETERS_NOT_ALLOWED);
		
		/* Check bounds */
		if(parameterIndex < 1 || parameterIndex > this.Params)
			throw Driver.Exception(Driver.ERROR_BAD_PARAMETER);

		/* Set data */
		if(x){
			// Booleans are sent as the text "1" or "0" with SQL type BIT.
			this.Data[parameterIndex-1] = "1";
		}
		else{
			this.Data[parameterIndex-1] = "0";
		}

		this.Type[parameterIndex-1] = Driver.JDBC_TYPE_CHAR;

		this.Length[parameterIndex-1] = 0;
		this.SQLType[parameterIndex-1] = java.sql.Types.BIT;
	}

	public void setByte(int parameterIndex, byte x) throws SQLException {
		/* Check descr */
		if(this.Params <= 0)
			throw Driver.Exception(Driver.ERROR_PARAMETERS_NOT_ALLOWED);
		
		/* Check bounds */
		if(parameterIndex < 1 || parameterIndex > this.Params)
			throw Driver.Exception(Driver.ERROR_BAD_PARAMETER);

		/* Set data */
		this.Data[parameterIndex-1] = Byte.toString(x);
		// Sent as decimal text, so (byte)-1 becomes "-1".
		this.Type[parameterIndex-1] = Driver.JDBC_TYPE_CHAR;

		this.Length[parameterIndex-1] = 0;
		this.SQLType[parameterIndex-1] = java.sql.Types.TINYINT;
	}

	public void setBytes(int parameterIndex, byte[] x) throws SQLException {
		/* Check descr */
		if(this.Params <= 0)
			throw Driver.Exception(Driver.ERROR_PARAMETERS_NOT_ALLOWED);
		
		/* Check bounds */
		if(parameterIndex < 1 || parameterIndex > this.Params)
			throw Driver.Exception(Driver.ERROR_BAD_PARAMETER);

		/* Set data */
		if(x == null){
			this.Data[parameterIndex-1] = null;
			this.Type[parameterIndex-1] = Driver.JDBC_TYPE_NULL;
		}else{
			// The caller's array is stored with no copy here, and execute passes that same
			// reference on, so edits before execute are sent.
			this.Data[parameterIndex-1] = x;
			this.Type[parameterIndex-1] = Driver.JDBC_TYPE_BINARY;
		}
		this.Length[parameterIndex-1] = 0;
		this.SQLType[parameterIndex-1] = java.sql.Types.BINARY;
	}

	public void setCharacterStream(int parameterIndex,
			Reader reader) throws SQLException {
		// The no-length reader variant throws, unlike the length variants, which stage the reader.
		throw new SQLException("Function not implemented");
	}

	public void setCharacterStream(int parameterIndex,
			Reader reader, int length) throws SQLException {
		setCharacterStream(parameterIndex,reader,(long)length);
	}
	
	public void setCharacterStream(int parameterIndex,
			Reader reader, long length) throws SQLException {
		/* Check descr */
		if(this.Params <= 0)
			throw Driver.Exception(Driver.ERROR_PARAMETERS_NOT_ALLOWED);
		
		/* Check bounds */
		if(parameterIndex < 1 || parameterIndex > this.Params)
			throw Driver.Exception(Driver.ERROR_BAD_PARAMETER);

		/* Set data */
		if(reader == null){
			this.Data[parameterIndex-1] = null;
			this.Length[parameterIndex-1] = 0;
			this.Type[parameterIndex-1] = Driver.JDBC_TYPE_NULL;
		}else{
			// The reader is consumed during execute, up to the stored length in chars.
			this.Data[parameterIndex-1] = reader;
			this.Length[parameterIndex-1] = (int)length;
			this.Type[parameterIndex-1] = Driver.JDBC_TYPE_LONGVARCHAR;
		}
		this.SQLType[parameterIndex-1] = java.sql.Types.VARCHAR;
	}

	public void setClob(int i, java.sql.Clob x) throws SQLException {
		throw Driver.Exception(Driver.ERROR_TYPE_NOT_SUPPORTED);
	}

	public void setClob(int parameterIndex, Reader reader) throws SQLException {
		throw Driver.Exception(Driver.ERROR_TYPE_NOT_SUPPORTED);
	}

	public void setClob(int parameterIndex, Reader reader, long length)
			throws SQLException {
		throw Driver.Exception(Driver.ERROR_TYPE_NOT_SUPPORTED);
	}

	public void setDate(int parameterIndex, Date x) throws SQLException {
		/* Check descr */
		if(this.Params <= 0)
			throw Driver.Exception(Driver.ERROR_PARAMETERS_NOT_ALLOWED);
		
		/* Check bounds */
		if(parameterIndex < 1 || parameterIndex > this.Params)
			throw Driver.Exception(Driver.ERROR_BAD_PARAMETER);

		/* Set data */
		if(x == null){
			this.Data[parameterIndex-1] = null;
			this.Type[parameterIndex-1] = Driver.JDBC_TYPE_NULL;
		}else{
			// Date.toString produces the yyyy-mm-dd text that is sent with JDBC_TYPE_DATE.
			this.Data[parameterIndex-1] = x.toString();
			this.Type[parameterIndex-1] = Driver.JDBC_TYPE_DATE;
		}
		this.Length[parameterIndex-1] = 0;
		this.SQLType[parameterIndex-1] = java.sql.Types.DATE;
	}

	public void setDate(int i, Date x,
			Calendar cal) throws SQLException {
		// Calendar-based variants are not implemented; use the plain setter.
		throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
	}

	public void setDouble(int parameterIndex, double x) throws SQLException {
		/* Check descr */
		if(this.Params <= 0)
			throw Driver.Exception(Driver.ERROR_PARAMETERS_NOT_ALLOWED);
		
		/* Check bounds */
		if(parameterIndex < 1 || parameterIndex > this.Params)
			throw Driver.Exception(Driver.ERROR_BAD_PARAMETER);

		/* Set data */
		this.Data[parameterIndex-1] = new Double(x);
		// Stored as a boxed Double rather than text; execute passes it unchanged.
		this.Type[parameterIndex-1] = Driver.JDBC_TYPE_DOUBLE;

		this.Length[parameterIndex-1] = 0;
		this.SQLType[parameterIndex-1] = java.sql.Types.DOUBLE;
	}

	public void setFloat(int parameterIndex, float x) throws SQLException {
		/* Check descr */
		if(this.Params <= 0)
			throw Driver.Exception(Driver.ERROR_PARAMETERS_NOT_ALLOWED);
		
		/* Check bounds */
		if(parameterIndex < 1 || parameterIndex > this.Params)
			throw Driver.Exception(Driver.ERROR_BAD_PARAMETER);

		/* Set data */
		this.Data[parameterIndex-1] = new Float(x);
		// Stored as a boxed Float with driver type REAL.
		this.Type[parameterIndex-1] = Driver.JDBC_TYPE_REAL;

		this.Length[parameterIndex-1] = 0;
		this.SQLType[parameterIndex-1] = java.sql.Types.REAL;
	}

	public void setInt(int parameterIndex, int x) throws SQLException {
		/* Check descr */
		if(this.Params <= 0)
			throw Driver.Exception(Driver.ERROR_PARAMETERS_NOT_ALLOWED);
		
		/* Check bounds */
		if(parameterIndex < 1 || parameterIndex > this.Params)
			throw Driver.Exception(Driver.ERROR_BAD_PARAMETER);

		/* Set data */
		this.Data[parameterIndex-1] = Integer.toString(x);
		// Sent as decimal text with SQL type INTEGER, so 42 becomes "42".
		this.Type[parameterIndex-1] = Driver.JDBC_TYPE_CHAR;

		this.Length[parameterIndex-1] = 0;
		this.SQLType[parameterIndex-1] = java.sql.Types.INTEGER;
	}

	public void setLong(int parameterIndex, long x) throws SQLException {
		/* Check descr */
		if(this.Params <= 0)
			throw Driver.Exception(Driver.ERROR_PARAMETERS_NOT_ALLOWED);
		
		/* Check bounds */
		if(parameterIndex < 1 || parameterIndex > this.Params)
			throw Driver.Exception(Driver.ERROR_BAD_PARAMETER);

		/* Set data */
		this.Data[parameterIndex-1] = Long.toString(x);
		// A long is sent as decimal text with SQL type BIGINT.
		this.Type[parameterIndex-1] = Driver.JDBC_TYPE_CHAR;

		this.Length[parameterIndex-1] = 0;
		this.SQLType[parameterIndex-1] = java.sql.Types.BIGINT;
	}

	public void setNCharacterStream(int parameterIndex, Reader reader) throws SQLException {
		throw Driver.Exception(Driver.ERROR_TYPE_NOT_SUPPORTED);
	}

	public void setNCharacterStream(int parameterIndex, Reader reader, long length) throws SQLException {
		throw Driver.Exception(Driver.ERROR_TYPE_NOT_SUPPORTED);
	}

	public void setNClob(int parameterIndex, NClob value) throws SQLException {
		throw Driver.Exception(Driver.ERROR_TYPE_NOT_SUPPORTED);
	}

	public void setNClob(int parameterIndex, Reader reader) throws SQLException {
		throw Driver.Exception(Driver.ERROR_TYPE_NOT_SUPPORTED);
	}

	public void setNClob(int parameterIndex, Reader reader, long length) throws SQLException {
		throw Driver.Exception(Driver.ERROR_TYPE_NOT_SUPPORTED);
	}

	public void setNString(int parameterIndex, String value) throws SQLException {
		throw Driver.Exception(Driver.ERROR_TYPE_NOT_SUPPORTED);
	}

	public void setNull(int parameterIndex, int sqlType) throws SQLException {
		/* Check descr */
		if(this.Params <= 0)
			throw Driver.Exception(Driver.ERROR_PARAMETERS_NOT_ALLOWED);
		
		/* Check bounds */
		if(parameterIndex < 1 || parameterIndex > this.Params)
			throw Driver.Exception(Driver.ERROR_BAD_PARAMETER);

		/* Set null value */
		this.Data[parameterIndex-1] = null;
		this.Type[parameterIndex-1] = Driver.JDBC_TYPE_NULL;
		this.Length[parameterIndex-1] = 0;
		try{
			// GetSQLType may reject the code; the slot is already NULL, so SQLType is reset to 0
			// before rethrowing, leaving the slot null with an unset SQL type.
			this.SQLType[parameterIndex-1] = GetSQLType(sqlType);
		}catch (SQLException e){
			this.SQLType[parameterIndex-1] = 0;
			throw e;
		}
	}

	public void setNull(int parameterIndex, int sqlType, String typeName)
			throws SQLException {
		try{
			// typeName is ignored; only the index and the SQL type code are used.
			setNull(parameterIndex, sqlType);
		}catch(SQLException e){
			throw e;
		}
	}

	public void setObject(int parameterIndex, Object x) throws SQLException {
		// With no target type, the value is staged with SQL type CHAR.
		setObject(parameterIndex, x, java.sql.Types.CHAR);
	}

	public void setObject(int parameterIndex, Object x, int targetSqlType)
			throws SQLException {
		/* Check descr */
		if(this.Params <= 0)
			throw Driver.Exception(Driver.ERROR_PARAMETERS_NOT_ALLOWED);
		
		/* Check bounds */
		if(parameterIndex < 1 || parameterIndex > this.Params)
			throw Driver.Exception(Driver.ERROR_BAD_PARAMETER);

		/* Set data */
		this.Length[parameterIndex-1] = 0;

		// Maps the target type to the SQL type stored for the slot. BIT and TINYINT both become
		// SMALLINT here, unlike setBoolean and setByte. An unsupported type throws after Length is
		// zeroed but before Data and Type change.
		switch(targetSqlType){
		case java.sql.Types.BIT:
			this.SQLType[parameterIndex-1] = java.sql.Types.SMALLINT;
			break;
		case java.sql.Types.TINYINT:
			this.SQLType[parameterIndex-1] = java.sql.Types.SMALLINT;
			break;
		case java.sql.Types.BIGINT:
			this.SQLType[parameterIndex-1] = java.sql.Types.BIGINT;
			break;
		case java.sql.Types.VARBINARY:
			this.SQLType[parameterIndex-1] = java.sql.Types.VARBINARY;
			break;
		case java.sql.Types.BINARY:
			this.SQLType[parameterIndex-1] = java.sql.Types.BINARY;
			break;
		case java.sql.Types.CHAR:
			this.SQLType[parameterIndex-1] = java.sql.Types.CHAR;
			break;
		case java.sql.Types.DECIMAL:
			this.SQLType[parameterIndex-1] = java.sql.Types.DECIMAL;
			break;
		case java.sql.Types.INTEGER:
			this.SQLType[parameterIndex-1] = java.sql.Types.INTEGER;
			break;
		case java.sql.Types.SMALLINT:
			this.SQLType[parameterIndex-1] = java.sql.Types.SMALLINT;
			break;
		case java.sql.Types.REAL:
			this.SQLType[parameterIndex-1] = java.sql.Types.REAL;
			break;
		case java.sql.Types.FLOAT:
			this.SQLType[parameterIndex-1] = java.sql.Types.FLOAT;
			break;
		case java.sql.Types.DOUBLE:
			this.SQLType[parameterIndex-1] = java.sql.Types.DOUBLE;
			break;
		case java.sql.Types.VARCHAR:
			this.SQLType[parameterIndex-1] = java.sql.Types.VARCHAR;
			break;
		case java.sql.Types.DATE:
			this.SQLType[parameterIndex-1] = java.sql.Types.DATE;
			break;
		case java.sql.Types.TIME:
			this.SQLType[parameterIndex-1] = java.sql.Types.TIME;
			break;
		case java.sql.Types.TIMESTAMP:
			this.SQLType[parameterIndex-1] = java.sql.Types.TIMESTAMP;
			break;
		default:
			throw Driver.Exception(Driver.ERROR_TYPE_NOT_SUPPORTED);
		}

		// A byte[] goes as binary; anything else goes as its toString text, so Integer 42 with
		// target INTEGER is sent as "42" typed CHAR with SQL type INTEGER.
		if(x==null){
			this.Data[parameterIndex-1] = null;
			this.Type[parameterIndex-1] = Driver.JDBC_TYPE_NULL;
		}else if(x instanceof byte[]){
			this.Data[parameterIndex-1] = x;
			this.Type[parameterIndex-1] = Driver.JDBC_TYPE_BINARY;
		}else{
			this.Data[parameterIndex-1] = x.toString();
			this.Type[parameterIndex-1] = Driver.JDBC_TYPE_CHAR;
		}		
	}

	public void setObject(int parameterIndex, Object x,
			int targetSqlType, int scaleOrLength) throws SQLException {
		// scaleOrLength is ignored.
		setObject(parameterIndex, x, targetSqlType);
	}

	public void setRef(int i, Ref x) throws SQLException {
		throw Driver.Exception(Driver.ERROR_TYPE_NOT_SUPPORTED);
	}

	public void setRowId(int parameterIndex, RowId x) throws SQLException {
		throw Driver.Exception(Driver.ERROR_TYPE_NOT_SUPPORTED);
	}

	public void setShort(int parameterIndex, short x) throws SQLException {
		/* Check descr */
		if(this.Params <= 0)
			throw Driver.Exception(Driver.ERROR_PARAMETERS_NOT_ALLOWED);
		
		/* Check bounds */
		if(parameterIndex < 1 || parameterIndex > this.Params)
			throw Driver.Exception(Driver.ERROR_BAD_PARAMETER);

		/* Set data */
		this.Data[parameterIndex-1] = Short.toString(x);
		// A short is sent as decimal text with SQL type SMALLINT.
		this.Type[parameterIndex-1] = Driver.JDBC_TYPE_CHAR;

		this.Length[parameterIndex-1] = 0;
		this.SQLType[parameterIndex-1] = java.sql.Types.SMALLINT;
	}

	public void setSQLXML(int parameterIndex, SQLXML xmlObject) throws SQLException {
		throw Driver.Exception(Driver.ERROR_TYPE_NOT_SUPPORTED);
	}

	public void setString(int parameterIndex, String x) throws SQLException {
		/* Check descr */
		if(this.Params <= 0)
			throw Driver.Exception(Driver.ERROR_PARAMETERS_NOT_ALLOWED);
		
		/* Check bounds */
		if(parameterIndex < 1 || parameterIndex > this.Params)
			throw Driver.Exception(Driver.ERROR_BAD_PARAMETER);

		/* Set data */
		if(x == null){
			this.Data[parameterIndex-1] = null;
			this.Type[parameterIndex-1] = Driver.JDBC_TYPE_NULL;
		}else{
			// The string is stored as given and sent as character data.
			this.Data[parameterIndex-1] = x;
			this.Type[parameterIndex-1] = Driver.JDBC_TYPE_CHAR;
		}
		this.Length[parameterIndex-1] = 0;
		this.SQLType[parameterIndex-1] = java.sql.Types.CHAR;
	}

	public void setTime(int parameterIndex, Time x) throws SQLException {
		/* Check descr */
		if(this.Params <= 0)
			throw Driver.Exception(Driver.ERROR_PARAMETERS_NOT_ALLOWED);
		
		/* Check bounds */
		if(parameterIndex < 1 || parameterIndex > this.Params)
			throw Driver.Exception(Driver.ERROR_BAD_PARAMETER);

		/* Set data */
		if(x == null){
			this.Data[parameterIndex-1] = null;
			this.Type[parameterIndex-1] = Driver.JDBC_TYPE_NULL;
		}else{
			// Time.toString gives hh:mm:ss text.
			this.Data[parameterIndex-1] = x.toString();
			this.Type[parameterIndex-1] = Driver.JDBC_TYPE_TIME;
		}
		this.Length[parameterIndex-1] = 0;
		this.SQLType[parameterIndex-1] = java.sql.Types.TIME;
	}

	public void setTime(int i, Time x,
			Calendar cal) throws SQLException {
		throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
	}

	public void setTimestamp(int parameterIndex,
			Timestamp x) throws SQLException {
		/* Check descr */
		if(this.Params <= 0)
			throw Driver.Exception(Driver.ERROR_PARAMETERS_NOT_ALLOWED);
		
		/* Check bounds */
		if(parameterIndex < 1 || parameterIndex > this.Params)
			throw Driver.Exception(Driver.ERROR_BAD_PARAMETER);

		/* Set data */
		if(x == null){
			this.Data[parameterIndex-1] = null;
			this.Type[parameterIndex-1] = Driver.JDBC_TYPE_NULL;
		}else{
			// Timestamp.toString includes fractional seconds, e.g. "2000-01-01 12:00:00.5".
			this.Data[parameterIndex-1] = x.toString();
			this.Type[parameterIndex-1] = Driver.JDBC_TYPE_TIMESTAMP;
		}
		this.Length[parameterIndex-1] = 0;
		this.SQLType[parameterIndex-1] = java.sql.Types.TIMESTAMP;
	}

	public void setTimestamp(int i, Timestamp x,
			Calendar cal) throws SQLException {
		throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
	}

	public void setUnicodeStream(int parameterIndex,
			java.io.InputStream x, int length) throws SQLException {
		// The bytes are decoded as UTF-8, and length is passed on unchanged, so execute treats it
		// as a count of chars to read.
		InputStreamReader reader = (x == null ? null : new InputStreamReader(x, StandardCharsets.UTF_8));
		setCharacterStream(parameterIndex, reader, length);
	}

	/**
	 * Normalises a setNull type code: FLOAT becomes DOUBLE, LONGVARBINARY and VARBINARY become
	 * BINARY, LONGVARCHAR becomes VARCHAR, and NUMERIC becomes DECIMAL. Structured, LOB, NULL and
	 * OTHER codes throw ERROR_TYPE_NOT_SUPPORTED.
	 */
	private static int GetSQLType(int type) throws SQLException {
		switch(type){
		case java.sql.Types.ARRAY:		/* 2003 */
			throw Driver.Exception(Driver.ERROR_TYPE_NOT_SUPPORTED);
		case java.sql.Types.BIGINT:		/* -5 */
			return java.sql.Types.BIGINT;
		case java.sql.Types.BINARY:		/* -2 */
			return java.sql.Types.BINARY;
		case java.sql.Types.BIT:		/* -7 */
			return java.sql.Types.BIT;
		case java.sql.Types.BLOB:		/* 2004 */
			throw Driver.Exception(Driver.ERROR_TYPE_NOT_SUPPORTED);
		case java.sql.Types.CHAR:		/* 1 */
			return java.sql.Types.CHAR;
		case java.sql.Types.CLOB:		/* 2005 */
			throw Driver.Exception(Driver.ERROR_TYPE_NOT_SUPPORTED);
		case java.sql.Types.DATE:		/* 91 */
			return java.sql.Types.DATE;
		case java.sql.Types.DECIMAL:	/* 3 */
			return java.sql.Types.DECIMAL;
		case java.sql.Types.DISTINCT:	/* 2001 */
			throw Driver.Exception(Driver.ERROR_TYPE_NOT_SUPPORTED);
		case java.sql.Types.DOUBLE:		/* 8 */
			return java.sql.Types.DOUBLE;
		case java.sql.Types.FLOAT:		/* 6 */
			return java.sql.Types.DOUBLE;
		case java.sql.Types.INTEGER:	/* 4 */
			return java.sql.Types.INTEGER;
		case java.sql.Types.JAVA_OBJECT:	/* 2000 */
			throw Driver.Exception(Driver.ERROR_TYPE_NOT_SUPPORTED);
		case java.sql.Types.LONGVARBINARY:	/* -4 */
			return java.sql.Types.BINARY;
		case java.sql.Types.LONGVARCHAR:	/* -1 */
			return java.sql.Types.VARCHAR;
		case java.sql.Types.NULL:	/* 0 */
			throw Driver.Exception(Driver.ERROR_TYPE_NOT_SUPPORTED);
		case java.sql.Types.NUMERIC:	/* 2 */
			return java.sql.Types.DECIMAL;
		case java.sql.Types.OTHER:	/* 1111 */
			throw Driver.Exception(Driver.ERROR_TYPE_NOT_SUPPORTED);
		case java.sql.Types.REAL:	/* 7 */
			return java.sql.Types.REAL;
		case java.sql.Types.REF:	/* 2006 */
			throw Driver.Exception(Driver.ERROR_TYPE_NOT_SUPPORTED);
		case java.sql.Types.SMALLINT:	/* 5 */
			return java.sql.Types.SMALLINT;
		case java.sql.Types.STRUCT:	/* 2002 */
			throw Driver.Exception(Driver.ERROR_TYPE_NOT_SUPPORTED);
		case java.sql.Types.TIME:	/* 92 */
			return java.sql.Types.TIME;
		case java.sql.Types.TIMESTAMP:	/* 93 */
			return java.sql.Types.TIMESTAMP;
		case java.sql.Types.TINYINT:	/* -6 */
			return java.sql.Types.TINYINT;
		case java.sql.Types.VARBINARY:	/* -3 */
			return java.sql.Types.BINARY;
		case java.sql.Types.VARCHAR:	/* 12 */
			return java.sql.Types.VARCHAR;
		}

		// Any code not listed, such as NCHAR, ends here with ERROR_CONVERSION_UNKNOWN.
		throw Driver.Exception(Driver.ERROR_CONVERSION_UNKNOWN);
	}

	public void setURL(int parameterIndex, URL x) throws SQLException {
		throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
	}

	/**
	 * Parameter metadata is not available; only the count in Params is known.
	 */
	public ParameterMetaData getParameterMetaData() throws SQLException {
		throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
	}
}
