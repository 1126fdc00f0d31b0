package jrmjritjm;

/** The code's name for Kotlin's NoWhenBranchMatchedException. */
public class ttt_2 extends kotlin.NoWhenBranchMatchedException {
}
