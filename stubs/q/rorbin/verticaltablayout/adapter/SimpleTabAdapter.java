/*
 * Stand-in for q.rorbin:VerticalTabLayout (SimpleTabAdapter), which no registry serves.
 */
package q.rorbin.verticaltablayout.adapter;

public abstract class SimpleTabAdapter implements TabAdapter {
}
