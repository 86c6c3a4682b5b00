/*
 * Communications fetch action with no arguments or payload fields.
 */
package com.tornera.bellhopsredux.actions

class ActionCommunicationsGet()
