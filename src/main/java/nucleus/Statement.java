package nucleus;

import java.sql.SQLException;
import java.sql.SQLWarning;

/**
 * This class is a wrapper around the low-level JDBC Statement and can execute
 * queries and get the results.
 */
public class Statement implements java.sql.Statement {
	/**
	 * hstmt is -1 while no native statement handle is held. RowCount is -1 when the last execution
	 * produced rows or nothing has run.
	 */
	protected int hstmt;
	protected ResultSet result;
	protected Connection connection;
	protected int MaxRows;
	protected int MaxLength;
	protected boolean EscapeProcessing;
	protected int RowCount;
	protected boolean Closed;

	/**
	 * Gets the low-level JDBC dbc.
	 * 
	 * @return the low-level JDBC dbc
	 * @throws SQLException
	 *             if no connection has been assigned
	 */
	protected int GetDBC() throws SQLException {
		// Every native call needs the connection's handle, so a statement without a connection
		// cannot reach the database.
		if (this.connection == null)
			throw Driver.Exception(Driver.ERROR_CONNECTION_NOT_OPENED);
		return this.connection.getDBC();
	}

	/**
	 * Constructs the Statement object.
	 * 
	 * @param connection
	 *            The Connection object to use
	 */
	public Statement(Connection connection) {
		// EscapeProcessing starts as true, and the limits start at 0 until set or until execute
		// stores the values reported back.
		this.connection = connection;
		this.hstmt = -1;
		this.result = null;
		this.MaxRows = 0;
		this.MaxLength = 0;
		this.EscapeProcessing = true;
		this.RowCount = -1;
	}

	/**
	 * Closes the Statement, swallowing any SQL exceptions
	 */
	public void Close() throws SQLException {
		// Errors from close() are discarded, so the connection is cleared even when dropping the
		// handle fails.
		try {
			close();
		} catch (SQLException e) {
		}
		// After this, GetDBC throws ERROR_CONNECTION_NOT_OPENED, so this statement cannot be
		// executed again.
		connection = null;
	}

	/**
	 * Adds a new SQL command to the current batch which is not supported by
	 * this driver.
	 * 
	 * @param sql
	 *            the new SQL command
	 * @throws SQLException
	 *             always throws this exception
	 */
	@Override
	public void addBatch(String sql) throws SQLException {
		throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
	}

	/**
	 * Cancel the current statement.
	 * 
	 * @throws SQLException
	 */
	@Override
	public void cancel() throws SQLException {
		// Passes the current handle as it stands; it is -1 if nothing has been executed.
		Driver.CheckResult(connection, this, Driver.JDBCCancel(GetDBC(), hstmt));
	}

	/**
	 * Clears the batch which is not supported by this driver.
	 * 
	 * @throws SQLException
	 *             always throws this exception
	 */
	@Override
	public void clearBatch() throws SQLException {
		throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
	}

	/**
	 * Clears the warnings on this statement. This driver never has any
	 * warnings.
	 */
	@Override
	public void clearWarnings() throws SQLException {
	}

	/**
	 * Closes the current Statement.
	 * 
	 * @throws SQLException
	 */
	@Override
	public void close() throws SQLException {
		// Closed is set before any step that can throw, so isClosed() reports true even if
		// dropping the handle fails.
		Closed = true;
		// The ResultSet is closed before the statement handle it reads from is dropped.
		if (result != null) {
			result.Close();
			result = null;
		}
		if (connection != null)
			connection.CloseStatement(this);
		// A negative handle means nothing is allocated. Resetting it to -1 after the drop makes a
		// repeated close() skip the native call.
		if (hstmt >= 0) {
			// GetDBC needs the connection, so the handle can only be dropped while a connection is
			// still assigned.
			Driver.CheckResult(connection, null,
					Driver.JDBCDropStmt(GetDBC(), hstmt));
			hstmt = -1;
		}
	}

	/**
	 * Executes the supplied SQL command.
	 * 
	 * @param sql
	 *            the SQL to execute
	 */
	@Override
	public boolean execute(String sql) throws SQLException {
		int[] outLength = new int[1];
		int[] outRows = new int[1];
		int[] outCount = new int[1];
		String[] outError = new String[1];
		// Releases any open ResultSet and native handle from the previous execution before a new
		// handle is allocated. close() also marks the statement closed, so Closed is reset on the
		// next line.
		this.close();
		Closed = false;
		// The native call returns either ERROR_GENERAL, some other code that CheckResult rejects,
		// or the new statement handle. ERROR_GENERAL is tested first so the caller gets the
		// message text the native layer wrote into outError.
		int res = Driver.JDBCExecDirect(GetDBC(), sql, EscapeProcessing, MaxLength,
				MaxRows, outLength, outRows, outCount, outError);
		if (res == Driver.ERROR_GENERAL)
			throw new SQLException(outError[0]);
		Driver.CheckResult(connection, null, res);
		// The handle is stored before the parameter check, so if that check throws, a later
		// close() still drops it.
		hstmt = res;
		// The limits are replaced with the values the native layer reports back, so
		// getMaxFieldSize and getMaxRows may differ from what was last set.
		MaxLength = outLength[0];
		MaxRows = outRows[0];
		// Plain statements cannot take parameter markers; a statement that declares any input
		// parameters is rejected.
		if (Driver.JDBCGetIPDCount(GetDBC(), hstmt) > 0)
			throw Driver.Exception(Driver.ERROR_PARAMETERS_NOT_ALLOWED);
		RowCount = outCount[0];
		// Result columns mean the statement yields rows. The update count is then reported as -1
		// and a ResultSet is opened over this statement's handle.
		if (Driver.JDBCGetIRDCount(GetDBC(), hstmt) > 0) {
			RowCount = -1;
			result = new ResultSet(connection, this, -1, 0);
			return true;
		}
		return false;
	}

	/**
	 * Executes all the commands in the current batch which is not supported by
	 * this driver.
	 * 
	 * @return an array of update counts
	 * @throws SQLException
	 *             always throws this exception
	 */
	@Override
	public int[] executeBatch() throws SQLException {
		throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
	}

	/**
	 * Execute the specified query and return the ResultSet containing the
	 * results.
	 * 
	 * @param sql
	 *            the SQL to execute
	 */
	@Override
	public java.sql.ResultSet executeQuery(String sql) throws SQLException {
		this.execute(sql);
		// result is null when the executed SQL produced no result columns, for example an update.
		if (result == null)
			throw Driver.Exception(Driver.ERROR_NO_DATA);
		return result;
	}

	/**
	 * Execute the specified command and return the number of rows affected.
	 * 
	 * @param sql
	 *            the SQL to execute
	 */
	@Override
	public int executeUpdate(String sql) throws SQLException {
		this.execute(sql);
		// Returns -1 when the SQL produced a result set instead of an update count.
		return RowCount;
	}

	/**
	 * Finalizes the Statement, closing all associated resources. Ultimately
	 * called by the garbage collector.
	 */
	@Override
	protected void finalize() throws Throwable {
		try {
			// Releases the native handle when a statement is collected without being closed.
			// super.finalize() runs even if close() throws.
			close();
		} finally {
			super.finalize();
		}
	}

	/**
	 * Returns the assigned Connection.
	 * 
	 * @return the assigned Connection
	 */
	@Override
	public java.sql.Connection getConnection() {
		return connection;
	}

	/**
	 * Returns the Fetch Direction of the statement, which is always forward.
	 * The constant value represents {@code ResultSet.FETCH_FORWARD}.
	 * 
	 * @return Always {@code ResultSet.FETCH_FORWARD}
	 */
	@Override
	public int getFetchDirection() {
		return java.sql.ResultSet.FETCH_FORWARD;
	}

	/**
	 * Returns the Fetch Size of the statement, which is always 1.
	 * 
	 * @return Always 1
	 */
	@Override
	public int getFetchSize() {
		// Matches setFetchSize, which accepts only 1.
		return 1;
	}

	/**
	 * Returns the current maximum field size for all fields for any subsequent
	 * {@code ResultSet}s
	 * 
	 * @return the current maximum field size
	 */
	@Override
	public int getMaxFieldSize() throws SQLException {
		return MaxLength;
	}

	/**
	 * Returns the current maximum number of rows for all subsequent
	 * {@code ResultSet}s
	 * 
	 * @return the current maximum number of row
	 * @throws SQLException
	 */
	@Override
	public int getMaxRows() throws SQLException {
		return MaxRows;
	}

	/**
	 * For this driver, this always returns false as multiple results are not
	 * supported.
	 * 
	 * @return Always {@code false}
	 */
	@Override
	public boolean getMoreResults() throws SQLException {
		return false;
	}

	/**
	 * For this driver, this always returns 0.
	 * 
	 * @return Always 0
	 */
	@Override
	public int getQueryTimeout() throws SQLException {
		return 0;
	}

	/**
	 * Returns the internal statement handle.
	 * 
	 * @return the internal statement handle
	 */
	public int getSTMT() {
		return hstmt;
	}

	/**
	 * Returns the current result as a ResultSet.
	 * 
	 * @return the current result as a ResultSet
	 * @throws SQLException
	 */
	@Override
	public java.sql.ResultSet getResultSet() throws SQLException {
		return result;
	}

	/**
	 * For this driver, this always returns
	 * {@code ResultSet.CONCUR_READ_ONLY}.
	 * 
	 * @return {@code ResultSet.CONCUR_READ_ONLY}
	 */
	@Override
	public int getResultSetConcurrency() throws SQLException {
		return ResultSet.CONCUR_READ_ONLY;
	}

	/**
	 * For this driver, this always returns {@code ResultSet.TYPE_FORWARD_ONLY}.
	 * 
	 * @return {@code ResultSet.TYPE_FORWARD_ONLY}
	 */
	@Override
	public int getResultSetType() throws SQLException {
		return ResultSet.TYPE_FORWARD_ONLY;
	}

	/**
	 * Returns the current update count or -1 if the result is not an update.
	 * 
	 * @return the current update count or -1 if the result is not an update
	 */
	@Override
	public int getUpdateCount() throws SQLException {
		return RowCount;
	}

	/**
	 * This driver never has any warnings, so this always returns null.
	 * 
	 * @return always {@code null}
	 */
	@Override
	public SQLWarning getWarnings() throws SQLException {
		return null;
	}

	/**
	 * Returns whether the Statement is closed.
	 * 
	 * @return true if the Statement is closed, false otherwise
	 */
	@Override
	public boolean isClosed() throws SQLException {
		return Closed;
	}

	/**
	 * Wrapping is not supported, so this method always returns false.
	 * 
	 * @return always {@code false}
	 */
	@Override
	public boolean isWrapperFor(Class<?> iface) throws SQLException {
		return false;
	}

	/**
	 * This driver does not support Pooling, so this method always returns false
	 * 
	 * @return always {@code false}
	 */
	@Override
	public boolean isPoolable() throws SQLException {
		return false;
	}

	/**
	 * This driver does not support cursor names, so this method does nothing.
	 * 
	 * @param name
	 *            the name to assign to the cursor
	 */
	@Override
	public void setCursorName(String name) throws SQLException {
		// Cursor names not supported - do nothing
	}

	/**
	 * Sets whether the statement requires escape processing of any SQL sent to
	 * the server. This defaults to true.
	 * 
	 * @param enable
	 *            enable processing
	 */
	@Override
	public void setEscapeProcessing(boolean enable) throws SQLException {
		EscapeProcessing = enable;
	}

	/**
	 * Sets the Fetch Direction for any subsequent result set
	 * 
	 * @param direction
	 *            The direction of fetch, which must be forward
	 */
	@Override
	public void setFetchDirection(int direction) throws SQLException {
		// This driver only supports FORWARDS direction
		if (direction != java.sql.ResultSet.FETCH_FORWARD)
			throw Driver.Exception(Driver.ERROR_OPTION_NOT_IMPLEMENTED);
	}

	/**
	 * Sets the Fetch Size for any subsequent result set
	 * 
	 * @param rows
	 *            the number of rows
	 */
	@Override
	public void setFetchSize(int rows) throws SQLException {
		// This driver only supports a FetchSize of 1
		if (rows != 1)
			throw Driver.Exception(Driver.ERROR_OPTION_NOT_IMPLEMENTED);
	}

	/**
	 * Sets the maximum size for all fields for any subsequent {@code ResultSet}
	 * 
	 * @param max
	 *            the maximum size
	 */
	@Override
	public void setMaxFieldSize(int max) throws SQLException {
		this.MaxLength = max;
	}

	/**
	 * Sets the maximum rows for any subsequent {@code ResultSet}
	 * 
	 * @param max
	 *            the maximum rows
	 */
	@Override
	public void setMaxRows(int max) throws SQLException {
		this.MaxRows = max;
	}

	/**
	 * This driver does not support Pooling
	 * 
	 * @throws SQLException
	 */
	@Override
	public void setPoolable(boolean poolable) throws SQLException {
		throw new SQLException("Feature not implemented");
	}

	/**
	 * Sets the query timeout. As this driver does not support timeouts, the
	 * value is ignored.
	 * 
	 * @param seconds
	 *            the number of seconds to wait
	 */
	@Override
	public void setQueryTimeout(int seconds) throws SQLException {
		// The driver does not support timeouts, so do nothing
	}

	/**
	 * For this driver, this always returns false as multiple results are not
	 * supported.
	 * 
	 * @param current
	 *            ignored
	 * @return Always {@code false}
	 */
	@Override
	public boolean getMoreResults(int current) throws SQLException {
		return false;
	}

	/**
	 * For this driver, this method does nothing but return null as no generated
	 * keys are supported.
	 * 
	 * @return Always {@code null}
	 */
	@Override
	public java.sql.ResultSet getGeneratedKeys() throws SQLException {
		return null;
	}

	/**
	 * This driver does not support Generated Keys, so throws SQLException.
	 * 
	 * @param autoGeneratedKeys
	 *            not used
	 * @return nothing
	 * @throws SQLException
	 */
	@Override
	public int executeUpdate(String sql, int autoGeneratedKeys)
			throws SQLException {
		throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
	}

	/**
	 * This driver does not support Generated Keys, so throws SQLException.
	 * 
	 * @param columnIndexes
	 *            not used
	 * @return nothing
	 * @throws SQLException
	 */
	@Override
	public int executeUpdate(String sql, int[] columnIndexes)
			throws SQLException {
		throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
	}

	/**
	 * This driver does not support Generated Keys, so throws SQLException.
	 * 
	 * @param columnNames
	 *            not used
	 * @return nothing
	 * @throws SQLException
	 */
	@Override
	public int executeUpdate(String sql, String[] columnNames)
			throws SQLException {
		throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
	}

	/**
	 * This driver does not support Generated Keys, so throws SQLException.
	 * 
	 * @param autoGeneratedKeys
	 *            not used
	 * @return nothing
	 * @throws SQLException
	 */
	@Override
	public boolean execute(String sql, int autoGeneratedKeys)
			throws SQLException {
		throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
	}

	/**
	 * This driver does not support Generated Keys, so throws SQLException.
	 * 
	 * @param columnIndexes
	 *            not used
	 * @return nothing
	 * @throws SQLException
	 */
	@Override
	public boolean execute(String sql, int[] columnIndexes) throws SQLException {
		throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
	}

	/**
	 * This driver does not support Generated Keys, so throws SQLException.
	 * 
	 * @param columnNames
	 *            not used
	 * @return nothing
	 * @throws SQLException
	 */
	@Override
	public boolean execute(String sql, String[] columnNames)
			throws SQLException {
		throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
	}

	/**
	 * This driver does not support result set holdability.
	 * 
	 * @return ResultSet.CLOSE_CURSORS_AT_COMMIT
	 */
	@Override
	public int getResultSetHoldability() throws SQLException {
		return java.sql.ResultSet.CLOSE_CURSORS_AT_COMMIT;
	}

	/**
	 * This driver does not support unwrapping, so throws SQLException.
	 * 
	 * @return Nothing
	 * @throws SQLException
	 */
	@Override
	public <T> T unwrap(Class<T> iface) throws SQLException {
		throw new SQLException("Feature not implemented");
	}

	/**
	 * This driver does not support closing on completion.
	 * 
	 * @throws SQLException
	 */
	@Override
	public void closeOnCompletion() throws SQLException {
		throw Driver.Exception(Driver.ERROR_FUNCTION_NOT_IMPLEMENTED);
	}

	/**
	 * This driver does not support closing on completion.
	 * 
	 * @return always {@code false}
	 */
	@Override
	public boolean isCloseOnCompletion() throws SQLException {
		return false;
	}
}
