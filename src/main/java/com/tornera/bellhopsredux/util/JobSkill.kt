/*
 * Enumerates six job skills, including lead variants for loading and packing.
 */
package com.tornera.bellhopsredux.util

enum class JobSkill {
    DRIVING,
    LOADING,
    UNLOADING,
    PACKING,
    LOADING_LEAD,
    PACKING_LEAD
}
