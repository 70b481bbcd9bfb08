/*
 * Stand-in for LiteOrm's ConflictAlgorithm (com.litesuits.orm.db.model), which no registry serves:
 * what an UPDATE does with a row it clashes with (UPDATE OR <name>).
 */
package com.litesuits.orm.db.model;

public enum ConflictAlgorithm {
    /**
     * Only Replace here; LiteOrm's enum also has Rollback, Abort, Fail and Ignore.
     */
    Replace
}
