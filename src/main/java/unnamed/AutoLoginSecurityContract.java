/*
 * A marker interface that adds nothing to AutoLoginSecurityProvider, which it extends.
 */
package unnamed;

public interface AutoLoginSecurityContract extends AutoLoginSecurityProvider {
}
