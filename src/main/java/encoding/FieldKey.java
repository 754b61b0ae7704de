package encoding;

/**
 * Firebase's FieldDescriptor: the name a field is written under.
 */
public final class FieldKey {
    public final String name;

    public FieldKey(String name) {
        this.name = name;
    }
}
