/*
 * A checked exception with no members beyond the default constructor.
 */
package symantec.itools.awt;

class InvalidTreeNodeException extends Exception {
}
