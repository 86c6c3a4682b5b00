/*
 * Takes no payload; its type alone requests the market's conversations.
 */
package com.tornera.bellhopsredux.actions

class ActionMarketConversationsGet
