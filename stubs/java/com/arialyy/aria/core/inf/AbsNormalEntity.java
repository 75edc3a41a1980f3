/* Working replacement for Aria (com.arialyy.aria), an HTTP download library: written for this project from its callers, with only the members they use. */
package com.arialyy.aria.core.inf;

/**
 * The entity type that the generated listener proxies are typed with.
 */
public abstract class AbsNormalEntity {
}
