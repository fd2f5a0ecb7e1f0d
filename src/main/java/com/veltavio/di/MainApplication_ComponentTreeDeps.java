/*
 * Empty class with no members; only its name carries meaning.
 */
package com.veltavio.di;

public final class MainApplication_ComponentTreeDeps {
}
