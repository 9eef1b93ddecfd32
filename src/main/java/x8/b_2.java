package x8;

public class b_2 {}
