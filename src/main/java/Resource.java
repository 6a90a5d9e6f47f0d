/**
 * Memberless abstract base type for registry items such as texture sets.
 */
public abstract class Resource {
}
