/*
 * Iterates a working-memory collection, and checkAssignable reports false for every engine and
 * index.
 */
package decisions.compensation.commissions.salescommissions.sales_commissions.generated.Revenue;

@SuppressWarnings("unused")
public class wmIterImpl_0 extends com.ibm.rules.engine.fastpath.runtime.WorkingMemoryIterator {
	
	public wmIterImpl_0( com.ibm.rules.engine.runtime.EngineData ed, java.util.Collection<Object> col, int beforeRelease )
	{
		// Engine data, the collection and beforeRelease go to the base iterator unchanged.
		super(ed,col, beforeRelease);
	}

	public boolean checkAssignable( com.ibm.rules.engine.runtime.RunningEngineWithWorkingMemory engine, int index )
	{
		return 	false ;
	}
}
