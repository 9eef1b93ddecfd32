package r1;

// An init callback that the shared emoji instance keeps until loading ends.
public interface InitCallback {}
