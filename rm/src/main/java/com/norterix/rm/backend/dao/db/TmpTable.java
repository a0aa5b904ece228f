/*
 * Lists temporary tables, each pairing a table name with a script giving that name and its column
 * list, without any CREATE keyword.
 */
package com.norterix.rm.backend.dao.db;

public enum TmpTable {
	
	/**
	 * The script repeats the table name in lower case, followed by two int columns.
	 */
	TMP_JOIN("TMP_JOIN", "tmp_join (code int, level int)");
	
	private String tableName;
	private String script;
	
	private TmpTable(String tableName, String script) {
		this.tableName = tableName;
		this.script = script;
	}

	public String getTableName() {
		return tableName;
	}

	public String getScript() {
		return script;
	}
}
