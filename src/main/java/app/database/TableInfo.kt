package app.database

import android.database.Cursor
import app.sqlite.Database
import java.util.TreeMap

/**
 * Holds the schema information of a table: its columns, foreign keys and indices.
 */
class TableInfo(
    /**
     * The table name.
     */
    @JvmField val name: String,
    /**
     * The table columns mapped by the column name.
     */
    @JvmField val columns: Map<String, Column>,
    /**
     * The foreign keys on the table.
     */
    @JvmField val foreignKeys: Set<ForeignKey>,
    /**
     * The indices on the table, or null if they could not be read.
     */
    @JvmField val indices: Set<Index2>?
) {
    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }
        if (o !is TableInfo) {
            return false
        }
        if (name != o.name) {
            return false
        }
        if (columns != o.columns) {
            return false
        }
        if (foreignKeys != o.foreignKeys) {
            return false
        }
        // Indices are only compared when both sides have them.
        if (indices == null || o.indices == null) {
            // So a table whose indices could not be read equals any table with the same name,
            // columns and foreign keys.
            return true
        }
        return indices == o.indices
    }

    /**
     * Indices are left out so that tables which are equal under the null-indices rule in equals
     * also get equal hash codes.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + columns.hashCode()
        result = 31 * result + foreignKeys.hashCode()
        return result
    }

    override fun toString(): String {
        return ("TableInfo{"
                + "name='" + name + '\''.toString()
                + ", columns=" + columns
                + ", foreignKeys=" + foreignKeys
                + ", indices=" + indices
                + '}'.toString())
    }

    companion object {
        /**
         * Reads the table columns, indices and foreign keys.
         *
         * @param database     The database connection.
         * @param tableName    The table name.
         * @return A TableInfo containing the schema information.
         */
        @JvmStatic
        fun read(
            database: Database,
            tableName: String
        ): TableInfo {
            // Each reader opens and closes its own cursor through use, so no cursor is shared
            // between these three calls.
            val columns =
                readColumns(database, tableName)
            val foreignKeys =
                readForeignKeys(database, tableName)
            val indices =
                readIndices(database, tableName)
            return TableInfo(tableName, columns, foreignKeys, indices)
        }

        private fun readColumns(
            database: Database,
            tableName: String
        ): Map<String, Column> {
            val query = "PRAGMA table_info(`$tableName`)"
            database.query(query).use { cursor ->
                if (cursor.getColumnCount() <= 0) {
                    return emptyMap()
                }
                val nameIndex = cursor.getColumnIndex("name")
                val typeIndex = cursor.getColumnIndex("type")
                val notNullIndex = cursor.getColumnIndex("notnull")
                val pkIndex = cursor.getColumnIndex("pk")
                val defaultValueIndex = cursor.getColumnIndex("dflt_value")
                // Each row is one table column. pk is 0 for a column outside the primary key and
                // otherwise its 1-based place in the key. A repeated name would overwrite the
                // earlier entry.
                return buildMap<String, Column> {
                    while (cursor.moveToNext()) {
                        val name = cursor.getString(nameIndex)
                        val type = cursor.getString(typeIndex)
                        val notNull = cursor.getInt(notNullIndex) != 0
                        val primaryKeyPosition = cursor.getInt(pkIndex)
                        // dflt_value is NULL for a column without a default, and getString then
                        // gives null.
                        val defaultValue = cursor.getString(defaultValueIndex)
                        put(
                            name,
                            Column(
                                name,
                                type,
                                notNull,
                                primaryKeyPosition,
                                defaultValue,
                                2
                            )
                        )
                    }
                }
            }
        }

        private fun readForeignKeys(
            database: Database,
            tableName: String
        ): Set<ForeignKey> {
            val query = "PRAGMA foreign_key_list(`$tableName`)"
            database.query(query).use { cursor ->
                val idColumnIndex = cursor.getColumnIndex("id")
                val seqColumnIndex = cursor.getColumnIndex("seq")
                val tableColumnIndex = cursor.getColumnIndex("table")
                val onDeleteColumnIndex = cursor.getColumnIndex("on_delete")
                val onUpdateColumnIndex = cursor.getColumnIndex("on_update")
                // This first pass reads every row to the end, so the cursor is then rewound to
                // before the first row, letting the second pass see all rows again.
                val ordered = readForeignKeyFieldMappings(cursor)
                // sorted() requires ForeignKeyMapping to be Comparable, and its own ordering
                // decides the column order inside a composite key.
                val ordered2 = ordered.sorted()
                cursor.moveToPosition(-1)
                return buildSet<ForeignKey> {
                    while (cursor.moveToNext()) {
                        // A foreign key has one row per column, with seq 0, 1 and so on. Only the
                        // seq 0 row creates the key, and the key's columns come from every mapping
                        // with the same id. For example, rows (id 0, seq 0) and (id 0, seq 1)
                        // yield one ForeignKey with two column pairs.
                        if (cursor.getInt(seqColumnIndex) != 0) {
                            continue
                        }
                        val id = cursor.getInt(idColumnIndex)
                        val columnNames: MutableList<String> = ArrayList()
                        val refColumnNames: MutableList<String> = ArrayList()

                        val al = ArrayList<ForeignKey.ForeignKeyMapping>()
                        for (el in ordered2) {
                            if (el.id == id) {
                                al.add(el)
                            }
                        }
                        for (mapping in al) {
                            columnNames.add(mapping.from)
                            refColumnNames.add(mapping.to)
                        }
                        // This tableName is the referenced table and shadows the parameter.
                        val tableName = cursor.getString(tableColumnIndex)
                        val onDelete = cursor.getString(onDeleteColumnIndex)
                        val onUpdate = cursor.getString(onUpdateColumnIndex)
                        add(
                            ForeignKey(
                                tableName,
                                onDelete,
                                onUpdate,
                                columnNames, refColumnNames
                            )
                        )
                    }
                }
            }
        }

        /**
         * This reads from the cursor's current position to the end, so readForeignKeys passes it a
         * cursor that has not moved yet.
         */
        private fun readForeignKeyFieldMappings(cursor: Cursor): MutableList<ForeignKey.ForeignKeyMapping> {
            val idColumnIndex = cursor.getColumnIndex("id")
            val seqColumnIndex = cursor.getColumnIndex("seq")
            val fromColumnIndex = cursor.getColumnIndex("from")
            val toColumnIndex = cursor.getColumnIndex("to")

            val result: MutableList<ForeignKey.ForeignKeyMapping> = ArrayList()
            while (cursor.moveToNext()) {
                val id = cursor.getInt(idColumnIndex)
                val seq = cursor.getInt(seqColumnIndex)
                val from = cursor.getString(fromColumnIndex)
                val to = cursor.getString(toColumnIndex)
                result.add(
                    ForeignKey.ForeignKeyMapping(
                        id,
                        from, seq, to
                    )
                )
            }
            return result
        }

        /**
         * Reads all index information for the given table.
         *
         * @param database  The database to read the information from.
         * @param tableName The table name.
         * @return The indices of the table, or null if any of them could not be read.
         */
        private fun readIndices(
            database: Database,
            tableName: String
        ): Set<Index2>? {
            val query =
                "PRAGMA index_list(`$tableName`)"
            database.query(query).use { cursor ->
                val nameColumnIndex = cursor.getColumnIndex("name")
                val originColumnIndex = cursor.getColumnIndex("origin")
                val uniqueIndex = cursor.getColumnIndex("unique")

                // getColumnIndex gives -1 for a missing result column, which makes the whole index
                // set unknown rather than partly read.
                if (nameColumnIndex == -1 || originColumnIndex == -1 || uniqueIndex == -1) {
                    return null
                }

                return buildSet<Index2> {
                    while (cursor.moveToNext()) {
                        // In SQLite, origin c marks indexes made by CREATE INDEX. Those created
                        // for UNIQUE or PRIMARY KEY constraints have other origins and are
                        // skipped.
                        if ("c" != cursor.getString(originColumnIndex)) {
                            continue
                        }
                        val name = cursor.getString(nameColumnIndex)
                        val unique = cursor.getInt(uniqueIndex) == 1
                        val index = readIndex(database, name, unique)
                            ?: // one unreadable index makes the whole result unavailable
                            return null
                        add(index)
                    }
                }
            }
        }

        /**
         * Retrieve details about an index from the database.
         *
         * @param database The database to read the information from.
         * @param name     Name of the index.
         * @param unique   True if it a unique index
         * @return null if the index columns could not be read, Index object otherwise.
         */
        private fun readIndex(
            database: Database,
            name: String,
            unique: Boolean
        ): Index2? {
            val query = "PRAGMA index_xinfo(`$name`)"
            database.query(query).use { cursor ->
                val seqnoColumnIndex = cursor.getColumnIndex("seqno")
                val cidColumnIndex = cursor.getColumnIndex("cid")
                val nameColumnIndex = cursor.getColumnIndex("name")
                val descColumnIndex = cursor.getColumnIndex("desc")
                if (seqnoColumnIndex == -1 || cidColumnIndex == -1 || nameColumnIndex == -1 || descColumnIndex == -1) {
                    // Could not read index from the database. We're missing some fields.
                    return null
                }
                // TreeMaps keyed by seqno return columns and orders in index order, which keeps
                // the two lists aligned position by position.
                val columnsMap: MutableMap<Int, String> = TreeMap()
                val ordersMap: MutableMap<Int, String> = TreeMap()
                while (cursor.moveToNext()) {
                    // In index_xinfo, cid is -1 for the rowid entry and -2 for an expression, so
                    // only real table columns are kept.
                    val cid = cursor.getInt(cidColumnIndex)
                    if (cid < 0) {
                        // Skip entries without a column id
                        continue
                    }
                    val seqno = cursor.getInt(seqnoColumnIndex)
                    val columnName = cursor.getString(nameColumnIndex)
                    // desc is 1 for a descending key column, so each kept column gets DESC or ASC
                    // stored at the same seqno as its name.
                    val desc = cursor.getInt(descColumnIndex) > 0
                    columnsMap.put(seqno, columnName)
                    val order = if (desc) "DESC" else "ASC"
                    ordersMap.put(seqno, order)
                }
                val columns = columnsMap.values.toList()
                val orders = ordersMap.values.toList()
                return Index2(
                    name,
                    unique,
                    columns,
                    orders
                )
            }
        }
    }
}
