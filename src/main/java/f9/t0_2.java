package f9;

public class t0_2 {}
