/*
 * Annotation holding three int view-type constants, 0 through 2, with default class-file
 * retention.
 */
package app.constants;

public @interface ViewTypes {
    int TYPE_A = 0;
    int TYPE_B = 1;
    int TYPE_C = 2;
}
