package app.ads;

// Empty type, only passed to the ImageLoaderAdapter constructor
public class Placeholder {
}
