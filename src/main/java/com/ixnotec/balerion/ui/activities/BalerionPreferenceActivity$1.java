/*
 * Empty class; its only shown use is as the parameter type of a HeaderViewHolder constructor.
 */
package com.ixnotec.balerion.ui.activities;

class BalerionPreferenceActivity$1
{
}
