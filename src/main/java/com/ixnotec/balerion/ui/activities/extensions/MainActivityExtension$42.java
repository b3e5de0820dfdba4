package com.ixnotec.balerion.ui.activities.extensions;

// Holds the lookup tables for the enum switches in MainActivityExtension
class MainActivityExtension$42 {
}
