-- Remote-stub data set: root(1) > SALES(21) with the closure rows of the bulk load; two users in
-- SALES, application CRM(2) with crm_read(1) of type 1 and crm_admin(2) of type 2 holding it;
-- three assignments, one of them (Bob, crm_read) inherited from crm_admin.
insert into RM_UPL_ORG_UNIT (ID, CODE, NAME, PARENT) values (21, 'SALES', 'Sales', 1);
insert into RM_UPL_ORG_UNIT_HIER (PARENT, CHILD, DISTANCE, TOP, BOTTOM) values (1, 1, 0, 1, 0);
insert into RM_UPL_ORG_UNIT_HIER (PARENT, CHILD, DISTANCE, TOP, BOTTOM) values (1, 21, 1, 0, 1);
insert into RM_UPL_ORG_UNIT_HIER (PARENT, CHILD, DISTANCE, TOP, BOTTOM) values (21, 21, 0, 0, 1);
insert into RM_UPL_PERSON (ID, CODE, NAME, LASTNAME, ORG_UNIT) values (1, 'u1', 'Ann', 'Lee', 21);
insert into RM_UPL_PERSON (ID, CODE, NAME, LASTNAME, ORG_UNIT) values (2, 'u2', 'Bob', 'Ray', 21);
insert into RM_UPL_APPLICATION (ID, NAME) values (2, 'CRM');
insert into RM_UPL_ENTITLEMENT (ID, NAME, ENTITLEMENT_TYPE, APPLICATION) values (1, 'crm_read', 1, 2);
insert into RM_UPL_ENTITLEMENT (ID, NAME, ENTITLEMENT_TYPE, APPLICATION) values (2, 'crm_admin', 2, 2);
insert into RM_UPL_ENTITLEMENT_HIER (PARENT, CHILD) values (2, 1);
insert into RM_UPL_ASSIGNMENT (PERSON, ENTITLEMENT) values (1, 1);
insert into RM_UPL_ASSIGNMENT (PERSON, ENTITLEMENT) values (2, 2);
insert into RM_UPL_ASSIGNMENT (PERSON, ENTITLEMENT, INHERITED_FROM) values (2, 1, 'crm_admin');
