// Stands in for the NotNull annotation type of the "annotations" package.
package annotations;

public @interface NotNull {
}
