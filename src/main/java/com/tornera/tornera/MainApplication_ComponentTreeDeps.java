/*
 * A final class with no fields, methods or supertypes.
 */
package com.tornera.tornera;

public final class MainApplication_ComponentTreeDeps {
}
