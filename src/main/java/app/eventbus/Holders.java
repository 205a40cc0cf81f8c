/*
 * Small mutable value classes: an empty marker class, a holder for one int, and a holder for an
 * int plus a long. Each holder exposes its fields both publicly and through getters and setters.
 */
package app.eventbus;

/**
 * Serves only as a container for the nested classes and has no members of its own.
 */
public final class Holders {
  public static final class Placeholder {
  }

  public static final class IntHolder {
    public int value;

    public IntHolder(final int value) {
      this.value = value;
    }

    public final int getValue() {
      return this.value;
    }

    public final void setValue(final int value) {
      this.value = value;
    }

  }

  public static final class IntLongHolder {
    public int intValue;
    public long longValue;

    public IntLongHolder(final int intValue, final long longValue) {
      this.intValue = intValue;
      this.longValue = longValue;
    }

    public final int getIntValue() {
      return this.intValue;
    }

    public final void setIntValue(final int intValue) {
      this.intValue = intValue;
    }

    public final long getLongValue() {
      return this.longValue;
    }

    public final void setLongValue(final long longValue) {
      this.longValue = longValue;
    }

  }
}
