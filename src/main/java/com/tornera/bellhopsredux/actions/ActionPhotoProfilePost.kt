/*
 * Takes no payload; the photo being posted is not carried here.
 */
package com.tornera.bellhopsredux.actions

class ActionPhotoProfilePost
