package data;

// Stand-in for an ad SDK list holder (not served).
public class ListHolder {
    public Object items;
}
