/*
 * Value type naming a database by project and database name. Two ids are equal when both fields
 * match, and hashCode uses the same fields.
 */
package model;

import java.util.Objects;

/**
 * Names a Firestore database: its project and its database name.
 */
public final class DatabaseId {
    public final String projectId;
    public final String databaseName;

    public DatabaseId(String projectId, String databaseName) {
        this.projectId = projectId;
        this.databaseName = databaseName;
    }

    @Override
    public boolean equals(Object o) {
        // Objects.equals lets either field be null; two null names count as equal.
        return o instanceof DatabaseId && Objects.equals(projectId, ((DatabaseId) o).projectId)
                && Objects.equals(databaseName, ((DatabaseId) o).databaseName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(projectId, databaseName);
    }
}
