package com.tornera.bellhopsredux.actions

/**
 * Has no fields or methods beyond those inherited from Any.
 */
class ActionStartJob
