package com.ixnotec.balerion.ui.activities.main;

/**
     * Defines the runtime conditions that may affect the application state, when exiting.
     */
    public enum ExitFlags$Flags {
        /**
         * The call detected flag.
         */
        FLAG_CALL_DETECTED,

        /**
         * The do not reset state on resume flag
         */
        FLAG_DO_NOT_RESET_STATE_ON_RESUME,

        /**
         * The record on resume flag
         */
        FLAG_RECORD_ON_RESUME,

        /**
         * The flag for triggering LS map launch.
         */
        FLAG_LAUNCH_LS_MAP,

        /**
         * Indicates that a new conversation has to be started
         */
        FLAG_START_NEW_CONVERSATION,

        /**
         * Indicates that the TTS playback should not be cancelled
         */
        FLAG_DO_NOT_CANCEL_TTS,

        /**
         * The do not reset flag
         */
        FLAG_DO_NOT_RESET,

        /**
         * The flag that signals that the enrollment is already done.
         */
        FLAG_ENROLLMENT_DONE,

        /**
         * The flag that signals to check the driver mode status.
         */
        FLAG_CHECK_DRIVER_MODE_STATUS,

        /**
         * The flag that signals to start a new conversation on a transition to onStop.
         */
        FLAG_START_NEW_CONVERSATION_IF_TRANSITION_TO_ONSTOP,

        /**
         * The flag that marks if Balerion was started using Wake up word.
         */
        FLAG_STARTED_VIA_WUW,

        /**
         * The flag that signals to cancel the dialog if a new conversation is starting.
         */
        FLAG_CANCEL_DIALOG_IF_STARTING_NEW_CONVERSATION
    }
