package k1;

public class c {}
