// Stands in for the Nullable annotation type of the "annotations" package.
package annotations;

public @interface Nullable {
}
