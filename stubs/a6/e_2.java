// Stands in for the annotation type the code uses under the hidden name a6.e_2.
package a6;

public @interface e_2 {
}
