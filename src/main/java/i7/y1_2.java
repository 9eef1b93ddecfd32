package i7;

// Where a setting came from, one character each.
public enum y1_2 {
  UNINITIALIZED('-'), MANIFEST('m'), API('a'), REMOTE('r');
  public final char c;

  y1_2(char c) {
    this.c = c;
  }
}
