/*
 * A static JDBC helper. connect opens the single connection that prepare, update and query all
 * use, so connect has to succeed before any of them. update passes SQL errors to its caller and
 * closes its statement; query catches them.
 */
package de.tordalor.survivalgames.sql;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * One connection for the whole plugin; values are bound to the ? of the statement in order.
 */
public class MySQL {

	private static Connection con;

	public static void connect(String host, String user, String password, String database, int port) throws SQLException {
		con = DriverManager.getConnection("jdbc:mysql://" + host + ":" + port + "/" + database, user, password);
	}

	public static void close() throws SQLException {
		if (con != null) {
			con.close();
		}
	}

	public static void update(String qry, Object... values) throws SQLException {
		PreparedStatement ps = prepare(qry, values);
		ps.executeUpdate();
		ps.close();
	}

	// On an SQL error the error is printed and null is returned.
	public static ResultSet query(String qry, Object... values) {
		try {
			// The statement stays open, because closing it would also close the ResultSet handed
			// back.
			return prepare(qry, values).executeQuery();
		} catch (SQLException e) {
			e.printStackTrace();
			return null;
		}
	}

	private static PreparedStatement prepare(String qry, Object... values) throws SQLException {
		// While con is still null, before connect, this throws a NullPointerException.
		PreparedStatement ps = con.prepareStatement(qry);
		for (int i = 0; i < values.length; i++) {
			// JDBC parameter indexes start at 1, so values[0] fills the first ?.
			ps.setObject(i + 1, values[i]);
		}
		return ps;
	}
}
