package model;

/**
 * One win, stored at the head of the history by the spin and scratch screens.
 */
public class SpinRecord {
}
