/*
 * Implements a JDBC connection on top of the native calls exposed by Driver. The constructor turns
 * connection properties into a semicolon-separated connection string, opens it and keeps the
 * returned handle in hdbc, where any negative value means closed. Statements are tracked in a
 * fixed table so that close can close them all. After each change, GetInfo re-reads the connection
 * options into a cache instead of storing the setter arguments. Most operations check the handle
 * first and pass each native return code, with this connection, to Driver.CheckResult; unsupported
 * JDBC features throw SQLFeatureNotSupportedException and a few setters do nothing.
 */
package nucleus;

import java.sql.Array;
import java.sql.CallableStatement;
import java.sql.NClob;
import java.sql.SQLClientInfoException;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Savepoint;
import java.sql.Struct;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executor;

public class Connection implements java.sql.Connection 
{
	/**
	 * Native connection handle returned by JDBCConnect. It is -1 before a successful connect and
	 * after close, and isClosed is simply hdbc < 0.
	 */
	private int hdbc = -1;
	/**
	 * Message text from the connect call, handed out once by getWarnings.
	 */
	private String szWarning;
	/**
	 * The DATABASE property as given. It is null when the property was not set, and GetCatalogName
	 * turns that into an empty string.
	 */
	private String szCatalog;
	private String szURL = null;
	private String szUser;
	/**
	 * Autocommit, Isolation and ReadOnly form a cache filled by GetInfo, so their getters never
	 * call the driver.
	 */
	private boolean Autocommit;
	private int Isolation;
	private boolean ReadOnly;
	private DatabaseMetaData Metadata;
	/**
	 * Slot table for open statements. A new statement takes the lowest null slot and
	 * CloseStatement frees a slot by identity; once all 4096 slots are filled, creation fails with
	 * ERROR_TOO_MANY_QUERIES.
	 */
	private Statement[] Statements = new Statement[4096];
	
	/**
	 * Isolation codes 1, 2, 4 and 8, exchanged with the native layer by setTransactionIsolation
	 * and GetInfo.
	 */
	private static final int SQL_TXN_READ_UNCOMMITTED = 1;
	private static final int SQL_TXN_READ_COMMITTED   = 2;
	private static final int SQL_TXN_REPEATABLE_READ  = 4;
	private static final int SQL_TXN_SERIALIZABLE     = 8;
	
	// Constructor 
	public Connection(Properties p) throws SQLException 
	{
		// One-element out-parameter that JDBCConnect fills with its message. The message becomes
		// the error text on failure and the warning on success.
		String szMessage[] = new String[1];
		String szConnectionStringIn = "";
		
		String szDSN         = p.getProperty("DSN");
		String szConnection  = p.getProperty("CONNECTION");
		String szConnType    = p.getProperty("CONNECTIONTYPE");
		String szCatalog     = p.getProperty("DATABASE");
		String szServer      = p.getProperty("HOST");
		String szPort        = p.getProperty("PORT");
		String szUID         = p.getProperty("UID");
		String szPWD         = p.getProperty("PWD");
		String szAutocommit  = p.getProperty("AUTOCOMMIT");
		String szAutoRefresh = p.getProperty("AUTOREFRESH");

		// UID and PWD take priority; the standard user and password properties are read only when
		// those are missing.
		if (szUID == null)
		{
			szUID = p.getProperty("user");
		}

		if (szPWD == null)
		{
			szPWD = p.getProperty("password");
		}

		// A DSN alone is enough. Without one, both CONNECTION and DATABASE must be present, or the
		// constructor fails before any native call.
		if (szDSN == null) 
		{
			if (szConnection == null)
			{
				throw Driver.Exception(Driver.ERROR_BAD_CONNECTION_INFORMATION, null, "CONNECTION");
			}
			
			if (szCatalog == null)
			{
				throw Driver.Exception(Driver.ERROR_BAD_CONNECTION_INFORMATION, null, "CATALOG");
			}
		}

		// Tell the JDBC Bridge to connect
		if (szDSN != null)
		{
			// Options are appended in a fixed order as KEY=value; with a trailing semicolon each.
			// For example, DSN d1 with UID u1 gives "DSN=d1;UID=u1;".
			szConnectionStringIn = szConnectionStringIn.concat("DSN=").concat(szDSN).concat(";"); 
		}
		
		if (szConnection != null)
		{
			szConnectionStringIn = szConnectionStringIn.concat("CONNECTION=").concat(szConnection).concat(";");
		}
		
		if (szConnType != null)
		{
			szConnectionStringIn = szConnectionStringIn.concat("CONNECTIONTYPE=").concat(szConnType).concat(";");
		}
		
		if (szCatalog != null)
		{
			szConnectionStringIn = szConnectionStringIn.concat("DATABASE=").concat(szCatalog).concat(";");
		}
		
		if (szServer != null)
		{
			szConnectionStringIn = szConnectionStringIn.concat("HOST=").concat(szServer).concat(";");
		}
		
		if (szPort != null)
		{
			szConnectionStringIn = szConnectionStringIn.concat("PORT=").concat(szPort).concat(";");
		}
		
		if (szUID != null)
		{
			szConnectionStringIn = szConnectionStringIn.concat("UID=").concat(szUID).concat(";");
		}
		
		if (szPWD != null)
		{
			szConnectionStringIn = szConnectionStringIn.concat("PWD=").concat(szPWD).concat(";");
		}
		
		if (szAutocommit != null)
		{
			szConnectionStringIn = szConnectionStringIn.concat("AUTOCOMMIT=").concat(szAutocommit).concat(";");
		}
		
		if (szAutoRefresh != null)
		{
			szConnectionStringIn = szConnectionStringIn.concat("AUTOREFRESH=").concat(szAutoRefresh).concat(";");
		}
		
		this.szWarning = null;
		szMessage[0] = null;
		// A non-negative return is the new handle. ERROR_GENERAL is reported as
		// ERROR_BAD_CONNECTION_INFORMATION instead, and any negative code throws with the native
		// message.
		int retcode = Driver.JDBCConnect(szConnectionStringIn, szMessage);
		if (retcode == Driver.ERROR_GENERAL)
		{
			retcode = Driver.ERROR_BAD_CONNECTION_INFORMATION;
		}
		
		if (retcode < 0)
		{
			throw Driver.Exception(retcode, szMessage[0]);
		}
		else
		{
			// Non-negative codes still go through CheckResult, with no connection or statement
			// yet, before the value is stored as the handle.
			Driver.CheckResult(null, null, retcode);
		}

		this.szWarning = szMessage[0];
		// The handle is stored only after the checks pass, so a failed connect leaves hdbc at -1.
		this.hdbc = retcode;
		this.szCatalog = szCatalog;
		this.szUser = szUID;
		// DatabaseMetaData and GetInfo both need hdbc, so they come only after it is set.
		this.Metadata = new DatabaseMetaData(this);
		
		// Get the connection options. 
		GetInfo();

		// Construct the connection URL, leaving the password out:
		// jdbc:nucleus://[[user@]dsn/][?option=value&...]
		szPWD = null;
		
		this.szURL = "jdbc:nucleus://";
		
		// With a DSN, the user goes before an @ and the DSN becomes the path. Both are then nulled
		// so they are not repeated as query options below.
		if (szDSN != null)
		{
			if (szUID != null)
			{
				this.szURL = this.szURL.concat(szUID);
				
				if (szPWD != null)
				{
					this.szURL = this.szURL.concat(":");
					this.szURL = this.szURL.concat(szPWD);
				}
				
				this.szURL = this.szURL.concat("@");
			}
			
			this.szURL = this.szURL.concat(szDSN);
			this.szURL = this.szURL.concat("/");
			
			szUID = null;
			szPWD = null;
			szDSN = null;
		}
		
		if (szConnection != null || szConnType != null || szCatalog != null || szServer != null || szPort != null || szUID != null || 
			szPWD != null || szAutocommit != null || szAutoRefresh != null)
		{
			this.szURL = this.szURL.concat("?");

			if (szConnection != null)
			{
				this.szURL = this.szURL.concat("CONNECTION=");
				this.szURL = this.szURL.concat(szConnection);
				this.szURL = this.szURL.concat("&");
			}
			
			if (szConnType != null)
			{
				this.szURL = this.szURL.concat("CONNECTIONTYPE=");
				this.szURL = this.szURL.concat(szConnType);
				this.szURL = this.szURL.concat("&");
			}
			
			if (szCatalog != null)
			{
				this.szURL = this.szURL.concat("DATABASE=");
				this.szURL = this.szURL.concat(szCatalog);
				this.szURL = this.szURL.concat("&");
			}
			
			if (szServer != null)
			{
				this.szURL = this.szURL.concat("HOST=");
				this.szURL = this.szURL.concat(szServer);
				this.szURL = this.szURL.concat("&");
			}
			
			if (szPort != null)
			{
				this.szURL = this.szURL.concat("PORT=");
				this.szURL = this.szURL.concat(szPort);
				this.szURL = this.szURL.concat("&");
			}
			
			if (szUID != null)
			{
				this.szURL = this.szURL.concat("UID=");
				this.szURL = this.szURL.concat(szUID);
				this.szURL = this.szURL.concat("&");
			}
			
			if (szPWD != null)
			{
				this.szURL = this.szURL.concat("PWD=");
				this.szURL = this.szURL.concat(szPWD);
				this.szURL = this.szURL.concat("&");
			}
			
			if (szAutocommit != null)
			{
				this.szURL = this.szURL.concat("AUTOCOMMIT=");
				this.szURL = this.szURL.concat(szAutocommit);
				this.szURL = this.szURL.concat("&");
			}
			
			if (szAutoRefresh != null)
			{
				this.szURL = this.szURL.concat("AUTOREFRESH=");
				this.szURL = this.szURL.concat(szAutoRefresh);
				this.szURL = this.szURL.concat("&");
			}
		}
	}
	
	public void CloseStatement(Statement stmt) throws SQLException 
	{
		// Clears every slot that holds this exact object, compared by reference; a statement that
		// is not in the table is ignored.
		for (int i = 0;i < this.Statements.length;i++)
		{
			if (this.Statements[i] == stmt)
			{
				this.Statements[i] = null;
			}
		}
	}
	
	@Override 
	public void clearWarnings() throws SQLException 
	{
		this.szWarning = null;
	}
	
	@Override 
	public void close() throws SQLException 
	{
		// Statements are closed before the metadata and the native handle are released.
		for (int i = 0;i < this.Statements.length;i++)
		{
			if (this.Statements[i] != null)
			{
				this.Statements[i].Close();
				this.Statements[i] = null;
			}
		}
		
		// The metadata and disconnect steps run only on an open handle, so a second close, as
		// finalize may make, only repeats the statement loop over empty slots.
		if (this.hdbc >= 0)
		{
			// Release the metadata object
			if (this.Metadata != null)
			{
				this.Metadata.Close();
				this.Metadata = null;
			}
			
			int retcode = Driver.JDBCDisconnect(this.hdbc);
			
			try
			{
				Driver.CheckResult(this, null, retcode);
			}
			catch (SQLException e)
			{
				throw e;
			}
		}
		
		// This line is reached only when disconnect did not throw; otherwise hdbc keeps its value.
		this.hdbc = -1;
	}
	
	@Override 
	public void commit() throws SQLException
	{
		if (this.hdbc < 0)
		{
			throw Driver.Exception(Driver.ERROR_CONNECTION_NOT_OPENED);
		}
			
		// The boolean selects commit (true) or rollback (false); rollback makes the same native
		// call with false.
		int retcode = Driver.JDBCCommit(this.hdbc, true);
		
		try
		{
			Driver.CheckResult(this, null, retcode);
		}
		catch (SQLException e)
		{
			throw e;
		}
	}

	@Override
	public Array createArrayOf(String typeName, Object[] elements) throws SQLException 
	{
		throw new SQLFeatureNotSupportedException();
	}

	@Override
	public java.sql.Blob createBlob() throws SQLException 
	{
		throw new SQLFeatureNotSupportedException();
	}

	@Override
	public java.sql.Clob createClob() throws SQLException 
	{
		throw new SQLFeatureNotSupportedException();
	}

	@Override
	public Struct createStruct(String typeName, Object[] attributes) throws SQLException 
	{
		throw new SQLFeatureNotSupportedException();
	}

	@Override
	public NClob createNClob() throws SQLException 
	{
		throw new SQLFeatureNotSupportedException();
	}

	@Override
	public SQLXML createSQLXML() throws SQLException 
	{
		throw new SQLFeatureNotSupportedException();
	}

	@Override 
	public java.sql.Statement createStatement() throws SQLException 
	{
		try
		{
			// Delegates with the only combination that the two-argument overload accepts.
			return createStatement(java.sql.ResultSet.TYPE_FORWARD_ONLY, java.sql.ResultSet.CONCUR_READ_ONLY);
		}
		catch (SQLException e)
		{
			throw e;
		}
	}
	
	@Override 
	public java.sql.Statement createStatement(int resultSetType, int resultSetConcurrency) throws SQLException 
	{
		if (this.hdbc < 0)
		{
			throw Driver.Exception(Driver.ERROR_CONNECTION_NOT_OPENED);
		}
		
		// Only forward-only, read-only result sets are offered; any other combination throws
		// before a slot is taken.
		if ((resultSetType != java.sql.ResultSet.TYPE_FORWARD_ONLY) || (resultSetConcurrency != java.sql.ResultSet.CONCUR_READ_ONLY))
		{
			throw new SQLFeatureNotSupportedException();
		}
		
		for (int i = 0;i < this.Statements.length;i++)
		{
			if (this.Statements[i] == null)
			{
				this.Statements[i] = new Statement(this);
				return this.Statements[i];
			}
		}
		
		throw Driver.Exception(Driver.ERROR_TOO_MANY_QUERIES);
	}
	
	@Override
	protected void finalize() throws Throwable 
	{
		try 
		{
			close();
		}
		finally
		{
			super.finalize();
		}
	}

	@Override
	public boolean getAutoCommit() throws SQLException 
	{
		if (this.hdbc < 0)
		{
			throw Driver.Exception(Driver.ERROR_CONNECTION_NOT_OPENED);
		}
		
		return this.Autocommit;
	}

	@Override
	public String getCatalog() throws SQLException 
	{
		if (this.hdbc < 0)
		{
			throw Driver.Exception(Driver.ERROR_CONNECTION_NOT_OPENED);
		}

		return this.GetCatalogName();
	}
	
	public int getDBC()
	{
		return this.hdbc;
	}

	@Override
	public Properties getClientInfo() throws SQLException
	{
		throw new SQLFeatureNotSupportedException();
	}

	@Override 
	public String getClientInfo(String name) throws SQLException
	{
		throw new SQLFeatureNotSupportedException();
	}

	@Override
	public java.sql.DatabaseMetaData getMetaData() throws SQLException 
	{
		if (this.hdbc < 0)
		{
			throw Driver.Exception(Driver.ERROR_CONNECTION_NOT_OPENED);
		}
		
		// Returns the same DatabaseMetaData made in the constructor on every call; close releases
		// it.
		return this.Metadata;
	}

	@Override
	public int getTransactionIsolation() throws SQLException 
	{
		if (this.hdbc < 0)
		{
			throw Driver.Exception(Driver.ERROR_CONNECTION_NOT_OPENED);
		}
		
		return this.Isolation;
	}

	@Override 
	public Map<String, Class<?>> getTypeMap() throws SQLException 
	{
		throw new SQLFeatureNotSupportedException();
	}

	@Override
	public SQLWarning getWarnings() throws SQLException 
	{
		SQLWarning warning;
		// The warning is consumed: the text is cleared, so a second call returns null until a new
		// warning is stored.
		if (this.szWarning != null)
		{
			warning = new SQLWarning(this.szWarning);
			this.szWarning = null;
		}
		else
		{
			warning = null;
		}
		
		return warning;
	}

	@Override 
	public boolean isClosed() throws SQLException
	{
		return this.hdbc < 0;
	}

	@Override
	public boolean isReadOnly() throws SQLException 
	{
		if (this.hdbc < 0)
		{
			throw Driver.Exception(Driver.ERROR_CONNECTION_NOT_OPENED);
		}
		
		return this.ReadOnly;
	}

	@Override
	public boolean isValid(int timeout) throws SQLException 
	{
		// Does not contact the server and ignores the timeout; the result only says whether the
		// handle is open.
		return !isClosed();
	}

	@Override 
	public boolean isWrapperFor(Class<?> iface) throws SQLException 
	{
		throw new SQLFeatureNotSupportedException();
	}

	@Override
	public String nativeSQL(String query) throws SQLException 
	{
		if (this.hdbc < 0)
		{
			throw Driver.Exception(Driver.ERROR_CONNECTION_NOT_OPENED);
		}
		
		// One-element out-parameter that JDBCNativeSql fills with the translated text.
		String szNativeSQL[] = new String[1];
		
		szNativeSQL[0] = null;
		
		// The null check comes after the open check, so a closed connection reports
		// ERROR_CONNECTION_NOT_OPENED even for a null query.
		if (query == null)
		{
			throw Driver.Exception(Driver.ERROR_BAD_SQL);
		}

		int retcode = Driver.JDBCNativeSql(this.hdbc, query, szNativeSQL);
		
		try
		{
			Driver.CheckResult(this, null, retcode);
		}
		catch (SQLException e)
		{
			throw e;
		}
		
		return szNativeSQL[0];
	}
	
	@Override 
	public CallableStatement prepareCall(String sql) throws SQLException 
	{
		throw new SQLFeatureNotSupportedException();
	}
	
	@Override 
	public CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency) throws SQLException 
	{
		throw new SQLFeatureNotSupportedException();
	}
	
	@Override 
	public java.sql.PreparedStatement prepareStatement(String query) throws SQLException 
	{
		try
		{
			return prepareStatement(query, java.sql.ResultSet.TYPE_FORWARD_ONLY, java.sql.ResultSet.CONCUR_READ_ONLY);
		}
		catch (SQLException e)
		{
			throw e;
		}
	}
	
	@Override 
	public java.sql.PreparedStatement prepareStatement(String query, int resultSetType, int resultSetConcurrency) throws SQLException 
	{
		if (this.hdbc < 0)
		{
			throw Driver.Exception(Driver.ERROR_CONNECTION_NOT_OPENED);
		}
		
		if ((resultSetType != java.sql.ResultSet.TYPE_FORWARD_ONLY) || (resultSetConcurrency != java.sql.ResultSet.CONCUR_READ_ONLY))
		{
			throw new SQLFeatureNotSupportedException();
		}
		
		for (int i = 0;i < this.Statements.length;i++)
		{
			if (this.Statements[i] == null)
			{
				// Prepared statements go into the same slot table as plain statements, so both
				// kinds share the 4096 limit.
				this.Statements[i] = new PreparedStatement(this, query);
				return (java.sql.PreparedStatement) this.Statements[i];
			}
		}
		
		throw Driver.Exception(Driver.ERROR_TOO_MANY_QUERIES);
	}

	@Override 
	public void rollback() throws SQLException 
	{
		if (this.hdbc < 0)
		{
			throw Driver.Exception(Driver.ERROR_CONNECTION_NOT_OPENED);
		}
		
		int retcode = Driver.JDBCCommit(this.hdbc, false);
			
		try
		{
			Driver.CheckResult(this, null, retcode);
		}
		catch (SQLException e)
		{
			throw e;
		}
	}

	@Override 
	public void setAutoCommit(boolean autoCommit) throws SQLException 
	{
		if (this.hdbc < 0)
		{
			throw Driver.Exception(Driver.ERROR_CONNECTION_NOT_OPENED);
		}
		
		// After the native change, GetInfo re-reads the options, so getAutoCommit reports the
		// value the driver applied rather than the argument.
		int retcode = Driver.JDBCSetConnectionAutocommit(this.hdbc, autoCommit);
		
		try
		{
			Driver.CheckResult(this, null, retcode);
		}
		catch (SQLException e)
		{
			throw e;
		}
		
		GetInfo();
	}
	
	@Override 
	public void setCatalog(String catalog) throws SQLException
	{
		// This is a no-op
	}

	@Override 
	public void setClientInfo(Properties properties) throws SQLClientInfoException
	{
		// This is a no-op
	}

	@Override 
	public void setClientInfo(String name, String value) throws SQLClientInfoException 
	{
		// This is a no-op
	}
	
	@Override 
	public void setReadOnly(boolean readOnly) throws SQLException 
	{
		if (this.hdbc < 0)
		{
			throw Driver.Exception(Driver.ERROR_CONNECTION_NOT_OPENED);
		}
		
		// As with autocommit, the cached flag comes from GetInfo after the native call, not from
		// readOnly.
		int retcode = Driver.JDBCSetConnectionReadOnly(this.hdbc, readOnly);
		
		try
		{
			Driver.CheckResult(this, null, retcode);
		}
		catch (SQLException e)
		{
			throw e;
		}

		GetInfo();
	}
	
	@Override 
	public void setTransactionIsolation(int level) throws SQLException 
	{
		if (this.hdbc < 0)
		{
			throw Driver.Exception(Driver.ERROR_CONNECTION_NOT_OPENED);
		}
		
		int odbcLevel;
		
		// Read uncommitted and read committed are swapped, matching GetInfo()
		switch (level) 
		{
			case java.sql.Connection.TRANSACTION_READ_UNCOMMITTED:
			{
				odbcLevel = SQL_TXN_READ_COMMITTED;
				break;
			}
			
			case java.sql.Connection.TRANSACTION_READ_COMMITTED:
			{
				odbcLevel = SQL_TXN_READ_UNCOMMITTED;
				break;
			}
			
			case java.sql.Connection.TRANSACTION_REPEATABLE_READ:
			{
				odbcLevel = SQL_TXN_REPEATABLE_READ;
				break;
			}

			case java.sql.Connection.TRANSACTION_SERIALIZABLE:
			{
				odbcLevel = SQL_TXN_SERIALIZABLE;
				break;
			}
			
			// Any value that is not one of the four JDBC levels, such as TRANSACTION_NONE, is sent
			// as serializable.
			default:
			{
				odbcLevel = SQL_TXN_SERIALIZABLE;
				break;
			}
		}
		
		// GetInfo afterwards refreshes Isolation from the driver, so getTransactionIsolation
		// reflects the level the driver reports.
		int retcode = Driver.JDBCSetConnectionIsolation(this.hdbc, odbcLevel);
		
		try
		{
			Driver.CheckResult(this, null, retcode);
		}
		catch (SQLException e)
		{
			throw e;
		}
		
		GetInfo();
	}

	@Override 
	public void setTypeMap(Map<String, Class<?>> map) throws SQLException 
	{
		throw new SQLFeatureNotSupportedException();
	}

	/**
	 * Reads autocommit, isolation and read-only through one-element out-arrays. If the call
	 * returns a negative code, it does not throw but resets the cache to autocommit off, isolation
	 * 0 and read-write.
	 */
	private void GetInfo() 
	{
		boolean autoCommit[] = new boolean[1];
		int level[] = new int[1];
		boolean readOnly[] = new boolean[1];
		int retcode = Driver.JDBCGetConnectionOptions(this.hdbc, autoCommit, level, readOnly);
		
		if (retcode < 0) 
		{
			this.Autocommit = false;
			this.Isolation = 0;
			this.ReadOnly = false;
		} 
		else 
		{
			this.Autocommit = autoCommit[0];
			this.ReadOnly = readOnly[0];

			// This mapping is the inverse of the one in setTransactionIsolation, so a level
			// survives a round trip: setting TRANSACTION_READ_UNCOMMITTED sends 2, and reading 2
			// back gives TRANSACTION_READ_UNCOMMITTED again. Unknown codes read as serializable.
			switch (level[0]) 
			{
				case SQL_TXN_READ_UNCOMMITTED:
					this.Isolation = java.sql.Connection.TRANSACTION_READ_COMMITTED;
					break;
				
				case SQL_TXN_READ_COMMITTED:
					this.Isolation = java.sql.Connection.TRANSACTION_READ_UNCOMMITTED;
					break;
				
				case SQL_TXN_REPEATABLE_READ:
					this.Isolation = java.sql.Connection.TRANSACTION_REPEATABLE_READ;
					break;
				
				case SQL_TXN_SERIALIZABLE:
					this.Isolation = java.sql.Connection.TRANSACTION_SERIALIZABLE;
					break;
				
				default:
					this.Isolation = java.sql.Connection.TRANSACTION_SERIALIZABLE;
					break;
			}
		}
	}
	
	/**
	 * Never returns null, so callers can compare or concatenate without a check; setCatalog does
	 * not change the value.
	 */
	public String GetCatalogName()
	{
		return this.szCatalog == null ? "" : this.szCatalog;
	}
	
	public String GetURL()
	{
		return this.szURL == null ? "" : this.szURL;
	}
	
	/**
	 * Returns the UID or user property from construction, or an empty string.
	 */
	public String GetUserName()
	{
		return this.szUser == null ? "" : this.szUser;
	}

	/**
	 * Accepts any savepoint, including null, and does nothing, whereas creating a savepoint or
	 * rolling back to one throws.
	 */
	@Override
	public void releaseSavepoint(Savepoint savepoint) throws SQLException 
	{
		// No action required
	}

	@Override
	public Savepoint setSavepoint(String name) throws SQLException 
	{
		throw new SQLFeatureNotSupportedException();
	}

	@Override
	public Savepoint setSavepoint() throws SQLException 
	{
		throw new SQLFeatureNotSupportedException();
	}

	@Override
	public int getHoldability() throws SQLException 
	{
		// Returns a fixed value. setHoldability does not change it, and the creation overloads
		// drop their holdability arguments.
		return java.sql.ResultSet.CLOSE_CURSORS_AT_COMMIT;
	}

	@Override
	public void setHoldability(int holdability) throws SQLException 
	{
		// No action required
	}

	@Override
	public void rollback(Savepoint savepoint) throws SQLException 
	{
		throw new SQLFeatureNotSupportedException();
	}

	@Override
	public java.sql.Statement createStatement(int resultSetType, int resultSetConcurrency, int resultSetHoldability)	throws SQLException 
	{
		try
		{
			return createStatement(resultSetType, resultSetConcurrency);
		}
		catch (SQLException e)
		{
			throw e;
		}
	}

	@Override
	public java.sql.PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException
	{
		try
		{
			return prepareStatement(sql, resultSetType, resultSetConcurrency);
		}
		catch (SQLException e)
		{
			throw e;
		}
	}

	@Override
	public CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException 
	{
		try
		{
			// Delegates to the three-argument prepareCall, which throws
			// SQLFeatureNotSupportedException.
			return prepareCall(sql, resultSetType, resultSetConcurrency);
		}
		catch (SQLException e)
		{
			throw e;
		}
	}

	@Override 
	public java.sql.PreparedStatement prepareStatement(String sql, int autoGeneratedKeys)	throws SQLException 
	{ 
		throw new SQLFeatureNotSupportedException();
	}
	
	@Override 
	public java.sql.PreparedStatement prepareStatement(String sql, int[] columnIndexes)	throws SQLException 
	{
		throw new SQLFeatureNotSupportedException();
	}
	
	@Override 
	public java.sql.PreparedStatement prepareStatement(String sql, String[] columnNames) throws SQLException
	{
		throw new SQLFeatureNotSupportedException();
	}

	@Override
	public <T> T unwrap(Class<T> iface) throws SQLException 
	{
		throw new SQLFeatureNotSupportedException();
	}

	@Override
	public void setSchema(String schema) throws SQLException
	{
		// This is a no-op
	}

	@Override
	public String getSchema() throws SQLException
	{
		// Throws, although setSchema above accepts and ignores any schema.
		throw new SQLFeatureNotSupportedException();
	}

	@Override
	public void abort(Executor executor) throws SQLException
	{
		throw new SQLFeatureNotSupportedException();
	}

	@Override
	public void setNetworkTimeout(Executor executor, int milliseconds) throws SQLException
	{
		throw new SQLFeatureNotSupportedException();
	}

	@Override
	public int getNetworkTimeout() throws SQLException
	{
		throw new SQLFeatureNotSupportedException();
	}
}
